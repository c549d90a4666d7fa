/*
 * Second step of checkPurchaseOwned. After the INAPP history query succeeds, it reads the cached
 * INAPP purchases and finds the first one whose sku matches the task's product. If that purchase
 * is PURCHASED, it consumes it, and OwnedPurchaseConsumeListener reports the result. A failed
 * history query is passed straight to the task's ConsumeCallback.
 */
package com.renvozo.ipstore.gplay;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryListener implements PurchaseHistoryResponseListener {

    final QueryOwnedPurchasesTask task;

    PurchaseHistoryListener(QueryOwnedPurchasesTask task) {
        this.task = task;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult queryResult = task.manager.billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> purchases = queryResult.getPurchasesList();
            // With no cached purchases, this fails using the history result's code, which is OK
            // here, plus an appended message; the loop below then has nothing to visit.
            if (purchases.size() <= 0) {
                if (task.callback != null) {
                    task.callback.onConsumeFailed(task.productId, billingResult.getResponseCode(), billingResult.getDebugMessage() + "没有查到购买凭证");
                }
            }
            for (Purchase purchase : purchases) {
                // Only the first matching sku is acted on. A match in any state other than
                // PURCHASED returns with no callback, and no match at all also ends with no
                // callback.
                if (TextUtils.equals(purchase.getSku(), task.productId)) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // The purchase's developer payload is copied into the consume request
                        // along with its token.
                        ConsumeParams consumeParams = ConsumeParams
                                .newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .setDeveloperPayload(purchase.getDeveloperPayload())
                                .build();
                        OwnedPurchaseConsumeListener listener = new OwnedPurchaseConsumeListener(this);
                        task.manager.billingClient.consumeAsync(consumeParams, listener);
                    }
                    return;
                }
            }
        } else if (task.callback != null) {
            task.callback.onConsumeFailed(task.productId, billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }
}
