/*
 * Bridges a java.util.Timer thread to the UI thread. The run body executes on the timer thread, so
 * it only wraps a ResultTimerTask with argument 1 and hands it to runOnUiThread.
 */
package app.result;

import com.torravex.art.fantasy.ui.ResultImageActivity;

import java.util.TimerTask;

/** The result screen's timer task: each run posts one tick of the elapsed-time counter to the UI thread. */
public final class ProgressTask extends TimerTask {
    public final ResultImageActivity activity;

    public ProgressTask(ResultImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ResultTimerTask(activity, 1));
    }
}
