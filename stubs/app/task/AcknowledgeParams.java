// Stand-in for Play Billing's AcknowledgePurchaseParams as R8 left it (a field instead of the getter).
package app.task;

public class AcknowledgeParams {
    public String purchaseToken;
}
