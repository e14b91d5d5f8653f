package wb

/**
 * 遍歷子任務列表
 */
fun h1_2(job: i1_2): Sequence<p_2> = sequence {
    val state = job.A()
    // An o_2 state yields just its e; a list is walked until back at its head.
    if (state is o_2) {
        yield(state.e)
        return@sequence
    }
    if (state !is v0_2) return@sequence
    val childList = state.e() ?: return@sequence
    var childMap = childList.g() as bc.j_2
    while (childMap != childList) {
        if (childMap is o_2) {
            yield(childMap.e)
        }
        childMap = childMap.h()
    }
}
