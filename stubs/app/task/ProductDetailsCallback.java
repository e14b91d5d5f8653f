// Stand-in for Play Billing's ProductDetailsResponseListener as R8 left it (the list holds
// ProductDetailsInfo).
package app.task;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(BillingResult result, List productDetailsList);
}
