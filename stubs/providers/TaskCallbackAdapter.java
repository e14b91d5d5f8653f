// Stand-in for the R8-merged Firebase Realtime Database lambda that keeps the token provider once
// it is available (AndroidAuthTokenProvider / AndroidAppCheckTokenProvider constructors).
package providers;

import app.auth.AuthFlowFactory;
import deferred.TaskResult;
import deferred.TaskSupplier;

public final class TaskCallbackAdapter implements TaskSupplier {
    private final AuthFlowFactory owner;

    public TaskCallbackAdapter(AuthFlowFactory owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void handle(TaskResult result) {
        owner.atomicReference.set(result.get());
    }
}
