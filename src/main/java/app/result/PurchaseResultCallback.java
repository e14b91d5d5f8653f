/*
 * Kotlin one-argument function used as a restore-purchases callback for ProActivity. Index 0
 * receives a PurchasesError and index 1 a CustomerInfo; either may post a ProActivityTask to the
 * UI thread, and both return Unit.
 */
package app.result;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.torravex.art.fantasy.ui.ProActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultCallback implements Function1 {
    public final int index;
    public final ProActivity activity;

    public PurchaseResultCallback(ProActivity proActivity, int i) {
        this.index = i;
        this.activity = proActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                PurchasesError purchasesError = (PurchasesError) obj;
                int i = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(purchasesError, "error");
                // Every error posts task 0 to the UI thread; apart from the null check, the
                // error's content is not read.
                this.activity.runOnUiThread(new ProActivityTask(this.activity, 0));
                return result;
            default:
                CustomerInfo customerInfo = (CustomerInfo) obj;
                int i2 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(customerInfo, "purchaserInfo");
                // Posts task 1 only when no entitlement is active; with at least one active
                // entitlement this callback does nothing.
                if (customerInfo.getEntitlements().getActive().isEmpty()) {
                    this.activity.runOnUiThread(new ProActivityTask(this.activity, 1));
                }
                return result;
        }
    }
}
