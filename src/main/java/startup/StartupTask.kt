/*
 * invoke returns Unit straight away without suspending or touching the context, so the coroutine
 * that runs it completes on its first step.
 */
package startup

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block ArtFantasyApplication launches last at start; it has no work to do. */
class StartupTask(val context: Context, completion: Continuation<*>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
