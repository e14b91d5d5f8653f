// Stand-in for com.google.firebase.inject.Provider as R8 left it: get() gives the provided value.
package deferred;

public interface TaskResult {
    Object get();
}
