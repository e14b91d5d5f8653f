// Stand-in for Firebase Realtime Database's DefaultRunLoop (the database client is not served):
// one background thread, shared by every repo, that runs the writes in order.
package engine;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RunLoop {
    private static final Executor SHARED = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "database-run-loop");
        thread.setDaemon(true);
        return thread;
    });

    public final Executor executor = SHARED;
}
