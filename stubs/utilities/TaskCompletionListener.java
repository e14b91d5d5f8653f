// Stand-in for Firebase Realtime Database's Utilities.wrapOnComplete listener (the database client
// is not served): completes the task that setValue returned.
package utilities;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionListener {
    private final TaskCompletionSource<Void> source;

    public TaskCompletionListener(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    /** A null error means the write was accepted. */
    public void onComplete(Exception error) {
        // Firebase passes a DatabaseError and calls toException; this takes Exception.
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error);
        }
    }
}
