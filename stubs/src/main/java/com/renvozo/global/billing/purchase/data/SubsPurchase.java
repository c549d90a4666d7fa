// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// a subscription order with its expiry (the term in the product id from the purchase time: a year or a month).
package com.renvozo.global.billing.purchase.data;

import com.android.billingclient.api.Purchase;

public class SubsPurchase extends MTGPurchase {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public SubsPurchase(Purchase purchase) {
        super(purchase, PAYMENT_TYPE_SUBS);
    }

    public long getExpireTimeMs() {
        String id = getProductId() == null ? "" : getProductId();
        return getPurchaseTime() + (id.contains("year") ? 365 * DAY_MS : 30 * DAY_MS);
    }
}
