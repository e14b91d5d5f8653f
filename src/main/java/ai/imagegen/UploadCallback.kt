/*
 * OkHttp callback for the file upload. Every outcome reaches the listener once, directly on
 * OkHttp's thread; nothing is posted to the main thread.
 */
package ai.imagegen

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torravex.art.fantasy.bean.ImageDataUrlBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import upload.UploadListener
import java.io.IOException

/** Reads the upload answer ({"status":"success","data":{"url":…}}) and tells [listener] the file's URL or the failure. */
class UploadCallback(private val listener: UploadListener?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // When the exception has no message, the exception's toString is sent instead.
        listener?.onFailure(e.message ?: e.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { it.body?.string().orEmpty() }
        val bean = try {
            Gson().fromJson(body, ImageDataUrlBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        val url: String? = bean?.data?.url
        // Success needs status "success" and a non-empty URL. Otherwise the raw body, possibly
        // empty, is reported as the failure.
        if (bean?.status == "success" && !url.isNullOrEmpty()) {
            listener?.onSuccess(url)
        } else {
            listener?.onFailure(body)
        }
    }
}
