// Stand-in for com.google.firebase.inject.Deferred as R8 left it (a type; TaskProvider has its call).
package deferred;

public interface TaskRegistry {
}
