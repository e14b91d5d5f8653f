// Stand-in for the R8-named com.google.firebase.concurrent DirectExecutor (runs each task at once on the caller's thread).
package i8;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
