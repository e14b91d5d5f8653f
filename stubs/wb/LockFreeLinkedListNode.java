// Stand-in for kotlinx-coroutines' internal LockFreeLinkedListNode: a list node with its "next"
// link and the cached "removed" marker, both updated through field updaters.
package wb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * There is no prev link here, so correctPrev does nothing; the library's version repairs prev
 * pointers.
 */
public class LockFreeLinkedListNode {
    volatile Object _next = this;
    volatile Object _removedRef;

    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> REMOVED_REF =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_removedRef");

    /** The raw next link: a node, or a Removed marker when this node is removed. */
    public Object getNext() {
        return _next;
    }

    /** The next node, unwrapping a removed marker. */
    public LockFreeLinkedListNode getNextNode() {
        Object n = getNext();
        return n instanceof Removed ? ((Removed) n).ref : (LockFreeLinkedListNode) n;
    }

    /** Called on the next node after an unlink; nothing to fix here. */
    public void correctPrev() {
    }
}
