// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): one past purchase.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
    }

    public String getSku() {
        return purchase.getSku();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public long getPurchaseTime() {
        return purchase.getPurchaseTime();
    }
}
