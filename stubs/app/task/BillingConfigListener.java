// Stand-in for Play Billing's internal billing-config ResultReceiver (R8-named in the app): the
// service's reply goes to the RevenueCat callback.
package app.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.revenuecat.purchases.google.usecase.b_2;

public final class BillingConfigListener extends ResultReceiver {
    private final b_2 callback;

    public BillingConfigListener(b_2 callback, PurchasesUpdatedListener listener, Handler handler) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        callback.a(BillingResponses.create(resultCode, ""), resultData);
    }
}
