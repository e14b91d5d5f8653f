// Stand-in for Play Billing's QueryProductDetailsParams.Product as R8 left it.
package app.task;

public class ProductRequestItem {
    public String productId;
    public String productType;
}
