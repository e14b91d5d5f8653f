// Stand-in for RevenueCat's R8-merged consume / acknowledge response lambdas (not in the served
// purchases 8.10.0 under this name).
package com.revenuecat.purchases.google.usecase;

import com.android.billingclient.api.BillingResult;

public interface a_2 {
    void d(BillingResult result, String purchaseToken);

    void c(BillingResult result);
}
