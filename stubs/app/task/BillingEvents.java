// Stand-in for Play Billing's internal billing-log events (R8-named in the app): a failure event.
package app.task;

import com.android.billingclient.api.BillingResult;

public final class BillingEvents {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    private BillingEvents(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingEvents createFailure(int reason, int operation, BillingResult result) {
        return new BillingEvents(reason, operation, result);
    }
}
