/*
 * Sends one image request per run as a blocking POST inside a coroutine, and delivers the reply
 * text, or an "error:" string, through the generator's main handler. Retries are counted in the
 * generator's retryCount, which every task of that generator shares.
 */
package ai.imagegen

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * The generate request (a suspend block): POSTs [body] to [url] and hands the answer to [callback] on the main thread.
 * A request that cannot be sent is tried again through generateImage while the generator allows retries; after that
 * the callback gets "error:" and the reason.
 */
class GenerateImageTask(
    private val url: Ref.ObjectRef<String?>,
    private val body: RequestBody,
    private val client: OkHttpClient,
    private val generator: ImageGenerator,
    private val context: Context,
    private val prompt: String,
    private val width: Int,
    private val height: Int,
    private val iswhat: Int,
    private val filepath: String,
    private val callback: (String) -> Unit,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns Unit if run completes without suspending, otherwise COROUTINE_SUSPENDED, as a
     * coroutine body must.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        // url.element must be set before the task is invoked, because a null throws here.
        val request = Request.Builder().url(url.element!!).post(body).build()
        val answer = try {
            // Only an IOException counts as a failure. An HTTP error status still yields its body,
            // or an empty string when there is none.
            client.newCall(request).execute().use { it.body?.string().orEmpty() }
        } catch (e: IOException) {
            // Starting from retryCount 0 with maxRetries 2, the third failed send posts the error.
            if (generator.retryCount < generator.maxRetries) {
                generator.retryCount++
                generator.generateImage(width, height, prompt, context, iswhat, filepath, callback)
                // This attempt then posts nothing.
                return
            }
            "error:${e.message}"
        }
        generator.mainHandler.post { callback(answer) }
    }
}
