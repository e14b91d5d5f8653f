/*
 * A list node that can also be a job's Incomplete state, so the job's state may be this node
 * itself instead of a list. dispose detaches the node from whichever form the state has, using
 * compare-and-set loops rather than locks.
 */
package wb

import kotlinx.coroutines.DisposableHandle

/**
 * A list node that belongs to the job [job].
 */
abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, Function1<Throwable?, Unit> {
    /**
     * Must be set before dispose or toString runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    /**
     * As a lone state the node counts as active, and getList returning null tells callers there is
     * no list yet.
     */
    override fun isActive(): Boolean = true

    override fun dispose() {
        val parentJob = job
        while (true) { // lock-free loop on state
            val state = parentJob.state
            // When the job's state is not a node itself, this node is unlinked from the list
            // that the state holds.
            if (state !is JobNode) {
                if (state is Incomplete && state.list != null) {
                    // remove this node from the job's list
                    while (true) {
                        val next = this.next
                        if (next is Removed) return // already removed
                        // A node whose next link is itself has no successor to skip, so there is
                        // nothing to unlink.
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedRef = LockFreeLinkedListNode.REMOVED_REF
                        // One Removed wrapping nextNode is cached on it, so concurrent unlinks share
                        // it.
                        var removed = removedRef.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            removedRef.lazySet(nextNode, removed)
                        }
                        while (true) {
                            val nextRef = LockFreeLinkedListNode.NEXT
                            // Marking the link with the Removed wrapper is the step that deletes
                            // this node; nextNode.correctPrev() runs only after that mark
                            // succeeds.
                            if (nextRef.compareAndSet(this, next, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                            // The CAS is retried only while the link still points at next;
                            // otherwise next is re-read.
                            if (nextRef.get(this) !== next) break
                        }
                    }
                }
                return
            }
            if (state !== this) return // this node is removed or replaced by other node -- all is consistent
            // This node is the whole state, so EMPTY_ACTIVE is swapped in; the state is re-read if
            // another thread changes it first.
            val empty = JobSupport.EMPTY_ACTIVE
            var replaced = false
            do {
                val stateRef = JobSupport.STATE
                // Example: if another thread moves the job's state from this node to a list first,
                // the CAS fails, the re-read no longer equals state, replaced stays false, and the
                // outer loop then takes the list branch.
                if (stateRef.compareAndSet(parentJob, state, empty)) {
                    replaced = true
                    break
                }
            } while (stateRef.get(parentJob) === state)
            if (replaced) return
        }
    }

    override fun getList(): NodeList? = null

    open fun getParent(): Job = job

    override fun toString(): String = "${this::class.java.simpleName}@$hexAddress[job@${job.hexAddress}]"

    abstract fun l(cause: Throwable?)
}
