// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// one owned order. paymentType: 1 subscription, 2 one-time purchase.
package com.renvozo.global.billing.purchase.data;

import com.android.billingclient.api.Purchase;

public class MTGPurchase {
    public static final int PAYMENT_TYPE_SUBS = 1;
    public static final int PAYMENT_TYPE_INAPP = 2;

    private final Purchase purchase;
    private final int paymentType;

    public MTGPurchase(Purchase purchase, int paymentType) {
        this.purchase = purchase;
        this.paymentType = paymentType;
    }

    public String getProductId() {
        return purchase.getSku();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public String getOrderId() {
        return purchase.getOrderId();
    }

    public long getPurchaseTime() {
        return purchase.getPurchaseTime();
    }

    public int getPurchaseState() {
        return purchase.getPurchaseState();
    }

    public int getPaymentType() {
        return paymentType;
    }

    @Override
    public String toString() {
        return "MTGPurchase{" + getProductId() + ", " + getOrderId() + ", type=" + paymentType + "}";
    }
}
