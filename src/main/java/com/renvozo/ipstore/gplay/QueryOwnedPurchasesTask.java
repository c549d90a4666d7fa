/*
 * Carries the manager, product id and ConsumeCallback for checkPurchaseOwned. When run, it starts
 * an INAPP purchase history query, and its PurchaseHistoryListener reads these fields to find and
 * consume the product.
 */
package com.renvozo.ipstore.gplay;

import com.android.billingclient.api.BillingClient;
import com.renvozo.ipstore.gplay.callback.ConsumeCallback;

/**
 * 查询Google Play使用交易信息
 */

class QueryOwnedPurchasesTask implements Runnable {

    final BillingManager manager;
    final ConsumeCallback callback;
    final String productId;

    QueryOwnedPurchasesTask(BillingManager manager, ConsumeCallback consumeCallback, String productId) {
        this.manager = manager;
        this.callback = consumeCallback;
        this.productId = productId;
    }

    @Override
    public void run() {
        manager.billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryListener(this));
    }
}
