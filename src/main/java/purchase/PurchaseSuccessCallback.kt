/*
 * Ignores the transaction, which may be null, and saves the subscription only from the returned
 * CustomerInfo.
 */
package purchase

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

/** A finished purchase: "isSubscribed" is saved from the customer info RevenueCat returns with it. */
class PurchaseSuccessCallback : (StoreTransaction?, CustomerInfo) -> Unit {

    override fun invoke(transaction: StoreTransaction?, customerInfo: CustomerInfo) {
        CustomerInfoCallback.saveSubscription(customerInfo)
    }
}
