// Stand-in for Play Billing's internal purchases / purchase-history result pair (R8-merged).
package app.task;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult result;
    public final List items;

    public PurchasesResult(BillingResult result, List items, int kind) {
        this.result = result;
        this.items = items;
    }
}
