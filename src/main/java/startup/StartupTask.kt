package startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block ArtFantasyApplication launches last at start; the first commit keeps no work for it. */
class StartupTask(val context: Context, completion: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
