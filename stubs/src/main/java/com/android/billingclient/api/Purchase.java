// Stand-in for the Google Play Billing Library 3 (com.android.billingclient:billing 3.x, not served): one owned purchase.
package com.android.billingclient.api;

import java.util.List;

/**
 * Built from plain fields with the state fixed at PURCHASED and auto-renewal taken from the SKU
 * type, unlike the Play Billing Library's Purchase, which parses these from the purchase JSON and
 * signature.
 */
public final class Purchase {
    private final String sku;
    private final String skuType;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String developerPayload;
    int purchaseState;
    boolean acknowledged;
    boolean autoRenewing;

    Purchase(String sku, String skuType, String orderId, String purchaseToken, long purchaseTime, String developerPayload) {
        this.sku = sku;
        this.skuType = skuType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.purchaseState = PurchaseState.PURCHASED;
        this.autoRenewing = BillingClient.SkuType.SUBS.equals(skuType);
    }

    public String getSku() {
        return sku;
    }

    String getSkuType() {
        return skuType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getPackageName() {
        return PlayStore.packageName;
    }

    @Override
    public String toString() {
        return "Purchase{" + sku + ", " + orderId + ", state=" + purchaseState + "}";
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
