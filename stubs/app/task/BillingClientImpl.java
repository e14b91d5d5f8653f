// Stand-in for Play Billing's BillingClientImpl state as the merged tasks of TaskCallable read it
// (Play Billing internals; no Play Store is here).
package app.task;

import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.PurchasesUpdatedListener;

import play_billing.zzs;

public class BillingClientImpl {
    public Context context;
    public zzs service;
    public String billingLibraryVersion;
    public boolean subscriptionsSupported;
    public boolean subscriptionsUpdateSupported;
    public boolean extraParamsSupported;
    public boolean purchaseHistorySupported;
    public PendingPurchaseParams subscriptionParams;
    public PurchasesUpdatedListener purchasesUpdatedListener;
    public Handler handler;

    /** The billing logger reports to Play, which is not here; the event is dropped. */
    public void logEvent(BillingEvents event) {
    }
}
