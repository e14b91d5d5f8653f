// Stand-in for Play Billing's QueryProductDetailsParams as R8 left it: the products (all of one
// type) and that type.
package app.task;

import java.util.List;

public class ProductListRequest {
    public List products;

    public String getProductType() {
        return ((ProductRequestItem) products.get(0)).productType;
    }
}
