// Stand-in name for Play Billing's PurchasesResponseListener (served): the listener is that interface.
package app.task;

import com.android.billingclient.api.PurchasesResponseListener;

public interface OwnedPurchasesCallback extends PurchasesResponseListener {
}
