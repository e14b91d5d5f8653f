// Stand-in for the R8-named SuccessContinuation `x -> Tasks.forResult(null)` of Firebase Remote Config.
package q8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements SuccessContinuation<Object, Object> {
    public a_2(int kind) {
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
