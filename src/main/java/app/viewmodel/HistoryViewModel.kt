/*
 * Each public call hands its work to the shared generator and turns the generator's callback into
 * postValue on one of the LiveData fields. Results may therefore come from any thread, and
 * observers see them on the main thread. Generation is launched in viewModelScope, so that launch
 * is cancelled with the scope when the view model is cleared.
 */
package app.viewmodel

import ai.imagegen.ImageGenerator
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torravex.art.fantasy.bean.BadWordMessage
import com.torravex.art.fantasy.bean.HistoryBean
import kotlinx.coroutines.launch

/**
 * The result screen's and the history tab's view model. It owns the one ImageGenerator: the prompt's translation
 * (promptResult), its moderation score (warningMessage), the uploaded face photo's URL (errorMessage) and the image
 * API's answer (imageResult). adState would carry image bytes; nothing produces them.
 */
class HistoryViewModel : ViewModel() {
    /**
     * There is one generator per view model instance. pollingState and the helper coroutine
     * classes reach it through this property.
     */
    val generator = ImageGenerator()

    @JvmField
    val historyData = MutableLiveData<HistoryBean>()
    val imageResult = MutableLiveData<String>()
    val promptResult = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val warningMessage = MutableLiveData<BadWordMessage>()
    val adState = MutableLiveData<ByteArray?>()
    val pollingState = PollingState()

    /** Whether the generator may go on polling (the result screen clears it when it closes). */
    inner class PollingState {
        // This keeps no field: reading and writing go straight to generator.isActive.
        var active: Boolean
            get() = generator.isActive
            set(value) {
                generator.isActive = value
            }
    }

    fun submitPrompt(text: String) {
        // submitPrompt returns at once and starts no coroutine; only translateText's callback
        // posts to promptResult.
        generator.translateText(text) { promptResult.postValue(it) }
    }

    fun generateImage(width: Int, height: Int, prompt: String?, activity: Context, isFace: Boolean, token: String) {
        // isFace true maps to iswhat 1, and token is passed on as filepath. So a true flag with an
        // uploaded URL asks for a face picture from that URL.
        generate(width, height, prompt, activity, if (isFace) 1 else 0, token)
    }

    /** iswhat 0 = text to image; otherwise a face picture from the photo at [filepath]. */
    fun generate(width: Int, height: Int, prompt: String?, activity: Context, iswhat: Int, filepath: String) {
        viewModelScope.launch {
            // A null prompt is sent as an empty string.
            generator.generateImage(width, height, prompt.orEmpty(), activity, iswhat, filepath) {
                imageResult.postValue(it)
            }
        }
    }
}
