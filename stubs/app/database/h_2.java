// Stand-in for an R8-merged library helper: parsePriority is Firebase Realtime Database's
// PriorityUtilities.parsePriority (no priority: an empty node).
package app.database;

import engine.Path;
import snapshot.Node;

public final class h_2 {
    public static Node parsePriority(Path path, Object priority) {
        // Wraps any value without checks, while Firebase's parsePriority throws a
        // DatabaseException for a priority that is not a string, number, server value or null.
        return new Node(priority);
    }
}
