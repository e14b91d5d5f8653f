/*
 * Serves as a coroutine body that starts the upload and returns Unit at once. The result arrives
 * later on the listener, which uses postValue, so it may be called off the main thread.
 */
package app.viewmodel

import ai.imagegen.ImageGenerator
import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import upload.UploadListener
import kotlin.coroutines.Continuation

/**
 * Uploads the picked face photo (a suspend block). Its URL goes to errorMessage, which starts the face generation;
 * a failed upload goes to imageResult as "error:" and the reason.
 */
class ImageUploadTask(
    private val viewModel: HistoryViewModel,
    private val activity: Context,
    private val uri: Uri,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        ImageGenerator.uploadImage(activity, uri, object : UploadListener {
            override fun onSuccess(url: String) {
                // Observers of errorMessage receive a URL string here, not an error text.
                viewModel.errorMessage.postValue(url)
            }

            override fun onFailure(message: String) {
                // A message of timeout reaches observers as error:timeout. It shares imageResult
                // with real image answers, so the prefix is what tells the two apart.
                viewModel.imageResult.postValue("error:$message")
            }
        })
        return Unit
    }
}
