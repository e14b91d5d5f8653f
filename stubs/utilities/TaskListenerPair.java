// Stand-in for the (task, listener) pair of Firebase Realtime Database's Utilities.wrapOnComplete
// (the database client is not served).
package utilities;

import com.google.android.gms.tasks.Task;

public final class TaskListenerPair {
    public final Task<Void> task;
    public final TaskCompletionListener listener;

    public TaskListenerPair(Task<Void> task, TaskCompletionListener listener) {
        this.task = task;
        this.listener = listener;
    }
}
