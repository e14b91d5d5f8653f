// Stand-in for the R8-named kotlinx.coroutines CoroutineScope(context) factory: hands on to kotlinx.coroutines.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
