// Stand-in for kotlinx-coroutines' internal LockFreeLinkedListNode (R8-renamed): a list node with
// its "next" link and the cached "removed" marker, both updated through field updaters.
package bc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class j_2 {
    volatile Object next = this;
    volatile Object removedRef;

    public static final AtomicReferenceFieldUpdater<j_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<j_2, Object> c =
            AtomicReferenceFieldUpdater.newUpdater(j_2.class, Object.class, "removedRef");

    /** The raw next link: a node, or a q_2 marker when this node is removed. */
    public Object g() {
        return next;
    }

    /** The next node, unwrapping a removed marker. */
    public j_2 h() {
        Object n = g();
        return n instanceof q_2 ? ((q_2) n).ref : (j_2) n;
    }

    /** Called on the next node after an unlink (the library's correctPrev); nothing to fix here. */
    public void a() {
    }
}
