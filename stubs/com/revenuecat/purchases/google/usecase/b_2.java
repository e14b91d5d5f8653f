// Stand-in for RevenueCat's R8-renamed billing-config response lambda (not in the served
// purchases 8.10.0 under this name).
package com.revenuecat.purchases.google.usecase;

import com.android.billingclient.api.BillingResult;

public interface b_2 {
    void a(BillingResult result, Object billingConfig);
}
