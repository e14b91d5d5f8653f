/*
 * Lets callers that hold a suspend block as a plain two-argument function use kotlinx.coroutines'
 * launch. It returns the Job, and a null context adds nothing to the scope's own context.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' launch for the decompiled callers, whose suspend blocks are written as a Function2. */
object CoroutineLauncher {
    /** Launches [block] in [scope]; [mask] only tells which arguments were defaulted. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            // Calls the block with this coroutine's scope and continuation. A COROUTINE_SUSPENDED
            // result suspends until the block resumes it; any other result finishes at once.
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn<Any?> { (block as Function2<Any?, Any?, Any?>).invoke(this, it) }
        }
}
