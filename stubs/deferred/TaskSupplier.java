// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler as R8 left it.
package deferred;

public interface TaskSupplier {
    void handle(TaskResult result);
}
