/*
 * Saves the subscription state to preferences; instances differ only by mode, and saveSubscription
 * is shared by every customer-info path.
 */
package purchase

import app.data.AppPreferences
import com.revenuecat.purchases.CustomerInfo

/**
 * The main screen's customer-info callbacks: mode 0 receives the RevenueCat error (the saved state
 * stays as it is), mode 1 the CustomerInfo, from which "isSubscribed" is saved.
 */
class CustomerInfoCallback(private val mode: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (mode == 1) {
            // The cast is unchecked, so mode 1 must only be given a CustomerInfo.
            saveSubscription(result as CustomerInfo)
        }
    }

    companion object {
        /** "isSubscribed" holds the active entitlements' identifiers; it is empty when none is active. */
        @JvmStatic
        fun saveSubscription(customerInfo: CustomerInfo) {
            // Example: active entitlements keyed pro and plus are saved as both keys joined by a
            // comma.
            AppPreferences.save(customerInfo.entitlements.active.keys.joinToString(","), "isSubscribed")
        }
    }
}
