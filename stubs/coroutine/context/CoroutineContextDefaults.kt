// Stand-in for the kotlin-stdlib default body of CoroutineContext.plus, building this package's CombinedContext
// instead of the stdlib's own. It must not call left.plus(right): CombinedContext.plus calls this helper.
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineContextDefaults {
    @JvmStatic
    fun plus(left: CoroutineContext, right: CoroutineContext): CoroutineContext =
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
