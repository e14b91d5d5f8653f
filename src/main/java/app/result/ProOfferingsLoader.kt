package app.result

import android.view.View
import android.widget.TextView
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.torravex.art.fantasy.R
import com.torravex.art.fantasy.ui.ProActivity
import app.state.SelectionState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ProOfferingsLoader(private val activity: ProActivity) {

    /**
     * 加载 default_offering 并更新页面，然后获取客户信息
     */
    suspend fun load() {
        // 加载 offerings
        try {
            // A failure here lands in the catch below, so the customer-info request still runs.
            val offerings: Offerings? = suspendCancellableCoroutine { cont ->
                Purchases.sharedInstance.getOfferingsWith(
                    onError = { e ->
                        if (!cont.isCompleted) cont.cancel(RuntimeException(e.message))
                    },
                    onSuccess = { offerings: Offerings ->
                        if (!cont.isCompleted) cont.resume(offerings)
                    }
                )
            }
            // Offerings without default_offering return from load() and skip the customer-info
            // request; null offerings fall through to it.
            val current_off = offerings?.getOffering("default_offering")
            // 有 offerings 但没有 default_offering 时直接结束
            if (offerings != null && current_off == null) return

            current_off?.let { off ->
                // 更新 Activity 状态
                activity.offering = off

                // 在主线程更新 UI
                activity.runOnUiThread {
                    // findViewById gives null if R.id.errotText is absent, and the ?. then skips
                    // the visibility change.
                    val errorText = activity.findViewById<TextView>(R.id.errotText)
                    errorText?.visibility = View.GONE
                    // Fills the week and year prices and the buy button from the offering.
                    ProActivityTask(activity, 2).run()
                }
            }
        } catch (e: Exception) {
            // 忽略错误，继续获取客户信息
        }

        // The plans the buy button offers: the loaded offering's packages, none when loading failed.
        SelectionState.productList = activity.offering?.availablePackages ?: emptyList()

        // 获取客户信息
        Purchases.sharedInstance.getCustomerInfoWith (
            onError = { e ->
            },
            onSuccess = { customerInfo ->
            }
        )
    }
}
