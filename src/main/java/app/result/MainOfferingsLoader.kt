/*
 * Suspends the caller until the RevenueCat offerings request answers with success or error, then
 * starts a customer-info request. The offerings are not used, so the wait only puts the two
 * requests in order. load() returns once the second request is issued, without waiting for its
 * callbacks, which do nothing.
 */
package app.result

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.torravex.art.fantasy.ui.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MainOfferingsLoader(private val activity: MainActivity) {

    /**
     * 先加载 offerings，再获取客户信息
     */
    suspend fun load() {
        // 加载 offerings
        suspendCancellableCoroutine<Offerings?> { cont ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { e ->
                    if (!cont.isCompleted) {
                        // An error resumes with no offerings, so the customer-info request below still runs.
                        cont.resume(null)
                    }
                },
                onSuccess = { offerings ->
                    if (!cont.isCompleted) {
                        // The isCompleted check keeps a late callback from resuming a continuation
                        // that has already finished.
                        cont.resume(offerings)
                    }
                }
            )
        }

        // 获取客户信息
        Purchases.sharedInstance.getCustomerInfoWith (
            onError = { e ->
            },
            onSuccess = { customerInfo ->
            }
        )
    }
}
