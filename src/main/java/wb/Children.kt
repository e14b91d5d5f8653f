/*
 * Lazily yields the child jobs of a job, reading its state once per iteration.
 */
package wb

/**
 * 遍歷子任務列表
 */
fun children(job: JobSupport): Sequence<ChildJob> = sequence {
    // Because the sequence is lazy, the state is read when iteration starts, not when children is
    // called.
    val state = job.state
    // A ChildHandleNode state yields just its childJob; a list is walked until back at its head.
    if (state is ChildHandleNode) {
        yield(state.childJob)
        return@sequence
    }
    if (state !is Incomplete) return@sequence
    val childList = state.list ?: return@sequence
    var node = childList.next as LockFreeLinkedListNode
    while (node != childList) {
        if (node is ChildHandleNode) {
            yield(node.childJob)
        }
        node = node.nextNode
    }
}
