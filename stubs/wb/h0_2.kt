// Stand-in for the R8-named kotlinx.coroutines Dispatchers member (Dispatchers.IO).
package wb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object h0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
