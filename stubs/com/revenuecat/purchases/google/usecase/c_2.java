// Stand-in for RevenueCat's R8-renamed purchase-history response lambda (not in the served
// purchases 8.10.0 under this name).
package com.revenuecat.purchases.google.usecase;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface c_2 {
    void a(BillingResult result, List records);
}
