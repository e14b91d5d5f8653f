// Stand-in for an R8-merged library helper: parsePriority is Firebase Realtime Database's
// PriorityUtilities.parsePriority (no priority: an empty node); k and h are kotlin's
// Intrinsics.checkNotNullParameter and checkNotNull, handed on to the served kotlin-stdlib.
package app.database;

import engine.Path;
import kotlin.jvm.internal.Intrinsics;
import snapshot.Node;

public final class h_2 {
    public static Node parsePriority(Path path, Object priority) {
        return new Node(priority);
    }

    public static void k(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
