/*
 * Reports the result of consuming an owned purchase to the ConsumeCallback of the
 * QueryOwnedPurchasesTask, reached through the PurchaseHistoryListener that created this listener.
 * It reports success on OK, and otherwise the response code and debug message. A null callback
 * means nothing is reported.
 */
package com.renvozo.ipstore.gplay;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.renvozo.ipstore.gplay.ConsumeResponseListener;

class OwnedPurchaseConsumeListener implements ConsumeResponseListener {

    final PurchaseHistoryListener listener;

    OwnedPurchaseConsumeListener(PurchaseHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (listener.task.callback != null) {
                listener.task.callback.onConsumeSuccess(listener.task.productId);
            }
        } else {
            if (listener.task.callback != null) {
                listener.task.callback.onConsumeFailed(listener.task.productId, billingResult.getResponseCode(), billingResult.getDebugMessage());
            }
        }
    }
}
