// Stand-in for the R8-merged Firebase Realtime Database lambda that setValue queues on the run
// loop (the database client is not served): it runs the write of the node at the reference's path.
package tasks;

import app.database.DatabaseReference;
import snapshot.Node;
import utilities.TaskListenerPair;

public final class QueuedRunnable implements Runnable {
    private final DatabaseReference reference;
    private final Node node;
    private final TaskListenerPair pair;

    public QueuedRunnable(DatabaseReference reference, Node node, TaskListenerPair pair, int kind) {
        this.reference = reference;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        reference.repo.write(reference.path, node, pair);
    }
}
