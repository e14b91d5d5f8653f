// Stand-in for firebase-components' OptionalProvider (Deferred.whenAvailable) as R8 left it.
package providers;

import deferred.TaskRegistry;
import deferred.TaskSupplier;

public interface TaskProvider extends TaskRegistry {
    void whenAvailable(TaskSupplier handler);
}
