// Stand-in for the R8-named kotlinx.coroutines CoroutineScope(context) factory: the same thing as scope.ScopeFactory.
package p8

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import scope.ScopeFactory

object k0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = ScopeFactory.create(context)
}
