// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): purchase flow listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
