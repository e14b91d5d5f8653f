// Stand-in for Firebase Realtime Database's snapshot.Node (the database client is not served): holds
// the plain value (maps, strings, numbers, booleans) that a write sends.
package snapshot;

public final class Node {
    public final Object value;

    public Node(Object value) {
        this.value = value;
    }
}
