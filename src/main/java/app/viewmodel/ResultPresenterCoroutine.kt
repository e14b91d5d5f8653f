/*
 * A coroutine body that asks the view model's generator for a toxicity score and returns Unit
 * without waiting. The answer arrives later in the callback.
 */
package app.viewmodel

import com.torravex.art.fantasy.bean.BadWordMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scores the translated prompt (a suspend block) and posts it with the moderation answer as a BadWordMessage. */
class ResultPresenterCoroutine(
    private val viewModel: HistoryViewModel,
    private val text: String,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The scored text is paired with the callback's value, so observers of warningMessage know
        // which prompt a score belongs to.
        viewModel.generator.analyzeToxicity(text) { viewModel.warningMessage.postValue(BadWordMessage(text, it)) }
        return Unit
    }
}
