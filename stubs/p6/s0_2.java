// Stand-in for a Firebase Auth task continuation (R8 merged-lambda class, not served) used by Firebase Auth internals
// merged into NavigationHelper; only library code reaches them. It hands the task on unchanged.
package p6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class s0_2 implements Continuation<Object, Task<Object>> {
    public s0_2(Object owner, int kind) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
