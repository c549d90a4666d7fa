/*
 * Outcomes of one purchase flow, each keyed by product id. Connection failures arrive through the
 * inherited onConnectionFailed.
 */
package com.renvozo.ipstore.gplay.callback;

import com.android.billingclient.api.Purchase;

/**
 * 一次购买流程的结果，按商品 id 回调。
 */
public interface PurchaseCallback extends ConnectionCallback {
    void onPurchaseSuccess(String productId, Purchase purchase);

    void onPurchaseFailed(String productId, int code, String message);

    void onPurchaseCancelled(String productId);

    void onPurchasePending(String productId);

    void onNetworkUnavailable(String productId);
}
