// Stand-in for Play Billing's PendingPurchasesParams as R8 left it (fields instead of getters).
package app.task;

public class PendingPurchaseParams {
    public boolean enabled;
    public boolean subscriptionsEnabled;
}
