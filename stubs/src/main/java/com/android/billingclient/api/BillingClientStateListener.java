// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): connection listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
