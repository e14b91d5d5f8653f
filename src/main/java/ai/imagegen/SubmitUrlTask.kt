/*
 * Polls a prediction until it leaves the starting or processing state. Each round sends a blocking
 * POST to SelectionState.resultApi, which is read once at the start, and parses the answer only
 * for its status. The callback gets at most one answer, on the generator's main handler.
 */
package ai.imagegen

import android.content.Context
import app.state.SelectionState
import app.util.JsonUtils
import com.google.gson.JsonSyntaxException
import com.torravex.art.fantasy.bean.ImageResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Asks the config's result API (result_api) for the prediction at [url] ([body] is {"url": url}), every [intervalMs]
 * while the prediction is still starting or processing and the generator is active, then hands the answer to
 * [callback] on the main thread.
 */
class SubmitUrlTask(
    private val generator: ImageGenerator,
    private val body: RequestBody,
    private val client: OkHttpClient,
    private val url: String,
    private val context: Context?,
    private val intervalMs: Int,
    private val callback: (String) -> Unit,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val endpoint = SelectionState.resultApi
        // Without a result endpoint the task returns at once and the callback never runs.
        if (endpoint.isNullOrEmpty()) return
        // Clearing isActive ends polling at the next check, also without calling the callback.
        while (generator.isActive) {
            val request = Request.Builder().url(endpoint).post(body).build()
            val answer = try {
                client.newCall(request).execute().use { it.body?.string().orEmpty() }
            } catch (e: IOException) {
                "error:${e.message}"
            }
            // The status is null when the body parses to null, such as an empty body, or when Gson
            // rejects it as malformed.
            val status = try {
                JsonUtils.gson.fromJson(answer, ImageResultBean::class.java)?.status
            } catch (e: JsonSyntaxException) {
                null
            }
            // Any other status, null included, ends polling: a "succeeded" answer or an "error:"
            // string is posted once.
            if (status != "starting" && status != "processing") {
                generator.mainHandler.post { callback(answer) }
                return
            }
            // delay suspends without blocking a thread: with intervalMs 2000, the next round
            // starts two seconds after the last answer.
            delay(intervalMs.toLong())
        }
    }
}
