// Stand-in for Firebase Realtime Database's NodeUtilities.NodeFromJSON (the database client is not
// served). The REST write sends no priority, so the priority node is not kept.
package nodes;

import snapshot.Node;

public final class NodeFactory {
    public static Node fromValue(Object value, Node priority) {
        return new Node(value);
    }
}
