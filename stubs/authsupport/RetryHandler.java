// Stand-in for firebase-auth's token refresher scheduling (not served): the handler and the
// refresh task it posts.
package authsupport;

import android.os.Handler;
import android.os.Looper;

public class RetryHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask = () -> { };

    public void schedule() {
        handler.post(refreshTask);
    }
}
