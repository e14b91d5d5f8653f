/*
 * Ignores both the error and the cancel flag, so every failure ends the same way.
 */
package purchase

import app.result.ProActivityTask
import com.revenuecat.purchases.PurchasesError
import com.torravex.art.fantasy.ui.ProActivity

/** A failed or cancelled purchase: the Pro screen shows its payment-failure toast (ProActivityTask 0). */
class PurchaseErrorCallback(private val activity: ProActivity) : (PurchasesError, Boolean) -> Unit {

    override fun invoke(error: PurchasesError, userCancelled: Boolean) {
        // runOnUiThread runs the task at once on the UI thread, or posts it there otherwise.
        activity.runOnUiThread(ProActivityTask(activity, 0))
    }
}
