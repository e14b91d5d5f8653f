/*
 * Builds asynchronous Handlers and, from one on the main looper, a coroutine dispatcher.
 * sdkHandler picks its strategy by API level. The companion initialiser runs it once, when the
 * class is first loaded, and wraps the result as a HandlerDispatcher. Messages from an async
 * handler are not held back by synchronization barriers.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler {
    companion object {
        /**
         * A failure while building the dispatcher leaves mainDispatcher null instead of failing class
         * initialisation.
         */
        private val mainDispatcher: HandlerDispatcher? = try {
            sdkHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (th: Throwable) {
            null
        }

        @Volatile
        private var choreographer: Choreographer? = null


        /**
         * 创建异步Handler
         *
         * @param [looper] Looper
         * @return [Handler]
         */
        fun sdkHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so it is invoked with a null receiver.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    // The final true is the handler's async flag, and only a missing constructor
                    // is caught; other reflection errors reach the caller.
                    return Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ).newInstance(looper, null, true) as Handler
                } catch (ignore: NoSuchMethodException) {
                    // This fallback handler is synchronous, so async delivery is not guaranteed on
                    // older devices.
                    Handler(looper)
                }
            }
        }
    }
}
