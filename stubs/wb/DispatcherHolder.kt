// Stand-in for the R8-named kotlinx.coroutines Dispatchers members (Dispatchers.IO, Dispatchers.Default).
package wb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default
}
