// Stand-in for Play Billing's ConsumeParams as R8 left it (a field instead of the getter).
package app.task;

public class ConsumeParams {
    public String purchaseToken;
}
