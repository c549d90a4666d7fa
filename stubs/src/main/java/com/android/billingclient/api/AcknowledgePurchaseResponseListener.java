// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): acknowledge listener.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
