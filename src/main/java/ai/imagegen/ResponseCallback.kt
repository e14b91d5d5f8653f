/*
 * OkHttp callback shared by the translation and moderation requests. Every answer, including an
 * HTTP error, reaches the callback through the generator's main handler.
 */
package ai.imagegen

import android.util.Log
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Hands the answer of the translation ([kind] 1) or the moderation ([kind] 0) request to [callback] on the main thread.
 * When the translation cannot be reached, [text] goes on untranslated, in the translation answer's shape.
 */
class ResponseCallback(
    private val generator: ImageGenerator,
    private val text: String,
    private val callback: ((String) -> Unit)?,
    private val kind: Int
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val body = response.use { it.body?.string().orEmpty() }
        // A null callback drops the answer.
        generator.mainHandler.post { callback?.invoke(body) }
    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("ResponseCallback", "request $kind failed", e)
        // A failed moderation request is only logged, so its callback never runs.
        if (kind == 1) {
            // For example, the text "cat" becomes [[["cat"]]].
            val untranslated = Gson().toJson(listOf(listOf(listOf(text))))
            generator.mainHandler.post { callback?.invoke(untranslated) }
        }
    }
}
