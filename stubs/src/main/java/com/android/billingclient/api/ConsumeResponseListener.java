// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): consume listener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
