/*
 * Sends HTTP requests for a remote image-generation service and its helper services, using OkHttp,
 * Gson and Firebase anonymous auth. generateImage chooses a JSON payload by iswhat and gets a
 * Firebase ID token that AuthInterceptor attaches to requests. It reads the target URL from the
 * shared SelectionState, imported as GenerationConfig, and hands the request to GenerateImageTask
 * on an IO coroutine. submitUrl, translateText and analyzeToxicity each build their own client and
 * request, then pass the work to a task or callback class that also receives this instance. The
 * companion's uploadImage copies a content Uri into the cache and posts it as a multipart form;
 * uploadImage, translateText and analyzeToxicity use enqueue, so their callbacks run off the
 * calling thread.
 */
package ai.imagegen

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.DialerKeyListener
import android.util.Log
import app.coroutine.CoroutineLauncher
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.torravex.art.fantasy.bean.ApiDataItem
import app.state.SelectionState as GenerationConfig
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import multipart.HeaderNames
import multipart.MultipartRequestBody
import multipart.QuotedStrings
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.toImmutableList
import okio.ByteString.Companion.encodeUtf8
import okhttp3.RequestBody.Companion.toRequestBody
import upload.UploadListener

class ImageGenerator {
    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var isActive = true
    var retryCount = 0
    var maxRetries = 0
    var timeoutSeconds = 0
    var pollIntervalMs = 0
    
    /**
     * Suspends until Firebase returns a token, then builds a new client with 120-second timeouts;
     * the token is fixed when the client is built, so each client keeps the token it was given.
     */
    suspend fun getAuthenticatedClient(): OkHttpClient {
        val currentToken = signInAnonymously()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(120L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(120L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(120L, TimeUnit.SECONDS)
        clientBuilder.interceptors().add(AuthInterceptor(currentToken))
        return clientBuilder.build()
    }
    
    suspend fun generateImage(
        index: Int,
        parameter: Int,
        freepromot: String,
        activity: Context,
        iswhat: Int,
        filepath: String,
        callback: (String) -> Unit
    ) {
        // A value of 0 builds the text-to-image payload with width, height and prompt. Any other
        // value builds the face payload: one sample, jpg output, and the face image URL. In both
        // shapes index and parameter are the width and the height.
        val input = when (iswhat) {
            0 -> {
                mapOf(
                    "input" to mapOf(
                        "width" to index,
                        "height" to parameter,
                        "prompt" to freepromot,
                    )
                )
            }
            
            else -> {
                val This = filepath
                // Turns a tmpfiles.org page link into its direct download link
                val pattern = Pattern.compile("https://tmpfiles\\.org/(\\d+)/(.+)")
                val matcher = pattern.matcher(This)
                val result = if (matcher.matches()) {
                    "https://tmpfiles.org/dl/${matcher.group(1)}/${matcher.group(2)}"
                } else {
                    This
                }
                mapOf(
                    "input" to mapOf(
                        "prompt" to freepromot,
                        "num_samples" to 1,
                        "image_width" to index,
                        "image_height" to parameter,
                        "output_format" to "jpg",
                        "main_face_image" to result
                    )
                )
            }
        }
        // The token is fetched before the URL is checked, so sign-in runs even when the request is
        // later rejected for an empty URL.
        val client = getAuthenticatedClient()
        val json = Gson().toJson(input)
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // Keeps the URL in a mutable box that is passed to GenerateImageTask by reference, so this
        // method and the task share the same element.
        val url = Ref.ObjectRef<String?>()
        url.element = if (iswhat == 0) {
            // With null or empty apiItems the URL becomes "". Otherwise selectedIndex must be a
            // valid index into apiItems, and the selected item's url list must not be empty,
            // because random() throws on an empty collection.
            if (GenerationConfig.apiItems.isNullOrEmpty()) {
                ""
            } else {
                val stuff = GenerationConfig.apiItems?.get(GenerationConfig.selectedIndex) as ApiDataItem
                stuff.url.random()
            }
        } else {
            GenerationConfig.faceApiUrl
        }
        Log.e("获取图片" , "url=${url.element}")
        // A null or empty URL is reported as the string "url空了" through the callback, and nothing
        // is launched.
        if (url.element.isNullOrEmpty()) {
            callback.invoke("url空了")
            return
        }
        // Starts the task in a new IO scope; the trailing null and 3 are handed to
        // CoroutineLauncher unchanged.
        CoroutineLauncher.launch(
            CoroutineScope(Dispatchers.IO),
            null,
            GenerateImageTask(
                url,
                requestBody,
                client,
                this,
                activity,
                freepromot,
                index,
                parameter,
                iswhat,
                filepath,
                callback,
                null
            ),
            3
        )
    }
    
    
    /**
     * Posts {"url": url} with a 30-second client and no auth interceptor; context, intervalMs and
     * callback go to SubmitUrlTask unchanged.
     */
    fun submitUrl(url: String, context: Context?, intervalMs: Int, callback: (String) -> Unit) {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
        val client = clientBuilder.build()
        
        val json = Gson().toJson(mapOf("url" to url))
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        
        CoroutineLauncher.launch(
            CoroutineScope(Dispatchers.IO),
            null,
            SubmitUrlTask(this, requestBody, client, url, context, intervalMs, callback, null),
            3
        )
    }
    companion object{
        /**
         * Without a signed-in user it signs in anonymously first. Otherwise getIdToken(false)
         * returns Firebase's cached token unless that token has expired. The listeners resume the
         * continuation with the token string.
         */
        suspend fun signInAnonymously(): String = suspendCancellableCoroutine { continuation ->
            val auth = FirebaseAuth.getInstance()
            val currentUser = auth.currentUser
            if (currentUser == null) {
                auth.signInAnonymously()
                    .addOnCompleteListener(AnonymousSignInListener(auth, false, continuation))
            } else {
                currentUser.getIdToken(false).addOnCompleteListener(
                    IdTokenListener(
                        continuation,
                        1
                    )
                )
            }
        }
        fun uploadImage(activity: Context?, filepath: Uri, callback: UploadListener?) {
            val inputStream = activity?.contentResolver?.openInputStream(filepath)
            // Every call writes to the same cache file, temp_image.jpg, so overlapping uploads
            // overwrite each other's copy.
            val tempFile = File(activity?.cacheDir, "temp_image.jpg")
            val outputStream = FileOutputStream(tempFile)
            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(60L, TimeUnit.SECONDS)
            val client = clientBuilder.build()
            
            // Multipart form body with a single "file" part
            val file = File(tempFile.path)
            // A random UUID boundary keeps the part separator from matching bytes in the image.
            val boundary = UUID.randomUUID().toString().encodeUtf8()
            val parts = ArrayList<MultipartBody.Part>()
            val type = MultipartBody.FORM
            // MultipartBody.FORM is multipart/form-data, so this check always passes here.
            if (type.type != "multipart") {
                throw IllegalArgumentException("multipart != $type")
            }
            val fileName = file.name
            val mediaType = try {
                "image/*".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            val fileBody = file.asRequestBody(mediaType)
            // Builds a header value such as form-data; name="file"; filename="temp_image.jpg",
            // with QuotedStrings escaping the names.
            val disposition = StringBuilder("form-data; name=")
            QuotedStrings.appendQuotedString(disposition, "file")
            if (fileName != null) {
                disposition.append("; filename=")
                QuotedStrings.appendQuotedString(disposition, fileName)
            }
            val dispositionValue = disposition.toString()
            val namesAndValues = ArrayList<String>(20)
            HeaderNames.checkName("Content-Disposition")
            namesAndValues.add("Content-Disposition")
            namesAndValues.add(dispositionValue.trim())
            val headers = headersOf(*namesAndValues.toTypedArray())
            // A part may not set Content-Type or Content-Length itself, because the multipart
            // writer takes both from the body. Only Content-Disposition is present here, so these
            // checks pass.
            require(headers["Content-Type"] == null) { "Unexpected header: Content-Type" }
            require(headers["Content-Length"] == null) { "Unexpected header: Content-Length" }
            parts.add(MultipartBody.Part.create(headers, fileBody))
            check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
            val multipartBody = MultipartRequestBody(boundary, type, parts.toImmutableList())
            
            val requestBuilder = Request.Builder()
            // The system property imagegen.upload.url replaces the default endpoint when it is
            // set.
            requestBuilder.url(System.getProperty("imagegen.upload.url", "https://tmpfiles.org/api/v1/upload"))
            requestBuilder.method("POST", multipartBody)
            val request = requestBuilder.build()
            
            // UploadCallback receives the outcome asynchronously and forwards it to callback,
            // which may be null.
            client.newCall(request).enqueue(UploadCallback(callback))
        }
    }
    
    /**
     * Sends a GET that asks for automatic source-language detection (sl=auto) and English output
     * (tl=en). ResponseCallback gets the original text and mode 1.
     */
    fun translateText(text: String, callback: (String) -> Unit) {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(120L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(120L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(120L, TimeUnit.SECONDS)
        val client = clientBuilder.build()
        
        // Encodes explicitly as UTF-8; the fallback, deprecated single-argument form uses the
        // platform default charset.
        val encodedText = try {
            URLEncoder.encode(text, "UTF-8")
        } catch (e: Exception) {
            URLEncoder.encode(text)
        }
        
        // For text "a b" the query ends in q=a+b.
        val url1 = System.getProperty("imagegen.translate.url", "https://translate.google.com/translate_a/single") + "?client=gtx&sl=auto&tl=en&dt=t&q=$encodedText"
        val requestBuilder = Request.Builder()
        requestBuilder.url(url1)
        requestBuilder.addHeader("user-agent", generateUserAgent())
        val request = requestBuilder.build()
        
        client.newCall(request).enqueue(ResponseCallback(this, text, callback,1))
    }
    
    // Random 8-character user agent drawn from the dialer characters
    private fun generateUserAgent(): String {
        // SecureRandom picks each of the 8 characters uniformly from DialerKeyListener.CHARACTERS,
        // so each request carries a different short user-agent string.
        val trueRandomLength = 8
        val chars = DialerKeyListener.CHARACTERS
        return buildString {
            val random: Random = SecureRandom()
            for (i in 0 until trueRandomLength) {
                val index = random.nextInt(chars.size)
                append(chars[index])
            }
        }
    }
    
    /**
     * Posts the text and asks for a TOXICITY score in English. ResponseCallback gets mode 0, which
     * distinguishes this reply from the translation reply that uses mode 1.
     */
    fun analyzeToxicity(text: String, callback: ((String) -> Unit)?) {
        // The system property imagegen.moderation.url replaces this default when it is set.
        val url =
            System.getProperty("imagegen.moderation.url", "https://commentanalyzer.googleapis.com/v1alpha1/comments:analyze?key=YOUR_API_KEY")
        // A default client uses OkHttp's standard 10-second connect, read and write timeouts.
        val client = OkHttpClient()
        
        // Gson.toJson turns the text into a quoted JSON string, so quotes and newlines in it still
        // produce a valid JSON document.
        val json = """
        {
            "comment": {"text": ${Gson().toJson(text)}},
            "languages": ["en"],
            "requestedAttributes": {"TOXICITY":{}}
        }
    """.trimIndent()
        val requestBody = json.toRequestBody("application/json".toMediaType())
        
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", requestBody)
        requestBuilder.addHeader("Content-Type", "application/json")
        val request = requestBuilder.build()
        client.newCall(request).enqueue(ResponseCallback(this, text, callback,0))
    }
}
