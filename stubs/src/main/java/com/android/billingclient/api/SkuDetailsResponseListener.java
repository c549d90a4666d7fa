// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
