// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer, whose fields are
// package-private in the served library; the future it completes is the served ResolvableFuture.
package app.futures

import androidx.concurrent.futures.ResolvableFuture

class DeferredState {
    @JvmField var attemptedSetting = false
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = null
    @JvmField var cancellationFuture: Any? = null

    /** Stand-in for CallbackToFutureAdapter.SafeFuture: holds the future that is completed. */
    class SafeFuture(@JvmField val delegate: ResolvableFuture<Any?>)
}
