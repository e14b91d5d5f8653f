/*
 * Reloads the whole history list each time it is called, whatever entry arrived.
 */
package app.callback

import androidx.lifecycle.lifecycleScope
import app.history.HistoryFragment
import app.history.LoadHistoryCoroutine
import kotlinx.coroutines.launch

/** The History tab's observer of its view model's new history entries: it loads the list again. */
class FragmentCallback(private val fragment: HistoryFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        // The reload runs in lifecycleScope, so a reload still running when the fragment's
        // lifecycle ends is cancelled.
        fragment.lifecycleScope.launch { LoadHistoryCoroutine(fragment, null)(this) }
    }
}
