// Stand-in for the R8-named kotlinx.coroutines Dispatchers member (Dispatchers.IO): the same thing as DispatcherHolder.io.
package wb

import kotlinx.coroutines.CoroutineDispatcher

object h0_2 {
    @JvmField
    val b: CoroutineDispatcher = DispatcherHolder.io
}
