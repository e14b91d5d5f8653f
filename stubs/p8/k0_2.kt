// Stand-in for the R8-named kotlinx.coroutines CoroutineScope(context) factory.
package p8

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object k0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
