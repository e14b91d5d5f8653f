// Stand-in for the R8-renamed kotlin-stdlib helper behind CoroutineContext.plus (the interface's
// default body). It must not call left.plus(right): CombinedContext.plus calls this helper.
package uc

import coroutine.context.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object d_2 {
    @JvmStatic
    fun z(left: CoroutineContext, right: CoroutineContext): CoroutineContext =
        if (right === EmptyCoroutineContext) left else
            right.fold(left) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, removed) else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        // This CombinedContext takes (element, left): the interceptor stays the head.
                        if (rest === EmptyCoroutineContext) CombinedContext(interceptor, element)
                        else CombinedContext(interceptor, CombinedContext(element, rest))
                    }
                }
            }
}
