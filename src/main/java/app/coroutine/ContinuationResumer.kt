/*
 * Routes a completion outcome to one of two targets, chosen by mode. With mode 0, a Deferred's
 * result goes into the future held by a DeferredState: a cancellation cancels it, any other
 * throwable is set as its exception, and no throwable passes the completed value. When that
 * delegate call returns true, the state's tag and both future references are cleared. Any other
 * mode emits result to an Emitter.
 */
package app.coroutine

import kotlinx.coroutines.Deferred
import app.events.Emitter
import app.futures.DeferredState
import java.util.concurrent.CancellationException

class ContinuationResumer(val mode: Int, val target: Any?, val result: Any?) : (Throwable?) -> Unit {

    override operator fun invoke(p1: Throwable?) {
        when (mode) {
            0 -> {
                if (p1 != null) {
                    val state = target as DeferredState
                    if (p1 is CancellationException) {
                        state.attemptedSetting = true
                        val future = state.future
                        // References are cleared only when the delegate call returns true;
                        // attemptedSetting stays true either way.
                        if (future != null && future.delegate.cancel(true)) {
                            state.tag = null
                            state.future = null
                            state.cancellationFuture = null
                        }
                    } else {
                        state.attemptedSetting = true
                        val future = state.future
                        if (future != null && future.delegate.setException(p1)) {
                            state.tag = null
                            state.future = null
                            state.cancellationFuture = null
                        }
                    }
                } else {
                    val state = target as DeferredState
                    // getCompleted is reached only when p1 is null, so result must already be a
                    // completed Deferred.
                    val value = (result as Deferred<*>).getCompleted()
                    state.attemptedSetting = true
                    val future = state.future
                    if (future != null && future.delegate.set(value)) {
                        state.tag = null
                        state.future = null
                        state.cancellationFuture = null
                    }
                }
            }
            else -> (target as Emitter).emit(result)
        }
    }
}
