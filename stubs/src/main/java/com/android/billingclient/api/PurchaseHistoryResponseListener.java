// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): history listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
