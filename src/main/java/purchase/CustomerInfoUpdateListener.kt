/*
 * Forwards every customer-info update RevenueCat pushes to saveSubscription, so the saved
 * "isSubscribed" follows the latest active entitlements.
 */
package purchase

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/** The app-wide RevenueCat listener set at start: each customer-info update saves "isSubscribed". */
class CustomerInfoUpdateListener(private val context: Context) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        CustomerInfoCallback.saveSubscription(customerInfo)
    }
}
