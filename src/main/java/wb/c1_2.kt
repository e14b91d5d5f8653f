package wb

/**
 * A list node that belongs to the job [job].
 */
abstract class c1_2 : bc.j_2(), j0_2, v0_2, Function1<Throwable?, Unit> {
    lateinit var job: i1_2

    override fun b(): Boolean = true

    override fun c() {
        val parentJob = job
        while (true) { // lock-free loop on state
            val state = parentJob.A()
            // When the job's state is not a node itself, this node is unlinked from the list
            // returned by the state's e().
            if (state !is c1_2) {
                if (state is v0_2 && state.e() != null) {
                    // remove this node from the job's list
                    while (true) {
                        val next = g()
                        if (next is bc.q_2) return // already removed
                        if (next === this) return
                        val nextNode = next as bc.j_2
                        val removedRef = bc.j_2.c
                        // One q_2 wrapping nextNode is cached on it, so concurrent unlinks share
                        // it.
                        var removed = removedRef.get(nextNode) as bc.q_2?
                        if (removed == null) {
                            removed = bc.q_2(nextNode)
                            removedRef.lazySet(nextNode, removed)
                        }
                        while (true) {
                            val nextRef = bc.j_2.a
                            if (nextRef.compareAndSet(this, next, removed)) {
                                nextNode.a()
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
            // This node is the whole state, so n8.g_2.m is swapped in; the state is re-read if
            // another thread changes it first.
            val empty = n8.g_2.m
            var replaced = false
            do {
                val stateRef = i1_2.a
                if (stateRef.compareAndSet(parentJob, state, empty)) {
                    replaced = true
                    break
                }
            } while (stateRef.get(parentJob) === state)
            if (replaced) return
        }
    }

    override fun e(): l1_2? = null

    open fun getParent(): y0_2 = job

    override fun toString(): String = "${this::class.java.simpleName}@${z_2.q(this)}[job@${z_2.q(job)}]"

    abstract fun l(cause: Throwable?)
}
