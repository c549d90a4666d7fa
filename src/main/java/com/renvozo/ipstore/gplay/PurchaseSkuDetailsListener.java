/*
 * Final step of launchPurchaseFlow. On an OK details response it picks the entry whose sku equals
 * the task's product, registers the task's callback under that product id in the manager's map,
 * prunes cleared entries and launches the purchase flow on the task's activity. A non-OK response,
 * or an OK one with no matching entry, fails the callback with -2; only the non-OK case passes the
 * debug message. From launch on, the result arrives through BillingManager.onPurchasesUpdated.
 */
package com.renvozo.ipstore.gplay;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.renvozo.ipstore.gplay.SkuDetailsResponseListener;
import com.renvozo.ipstore.utils.Logger;
import com.renvozo.ipstore.gplay.callback.PurchaseCallback;

import java.lang.ref.WeakReference;
import java.util.List;

class PurchaseSkuDetailsListener implements SkuDetailsResponseListener {

    final SkuDetailsQueryTask task;

    PurchaseSkuDetailsListener(SkuDetailsQueryTask task) {
        this.task = task;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            SkuDetails rightDetail = null;
            for (SkuDetails detail : skuDetailsList) {
                // If several entries share the sku, the last one wins.
                if (TextUtils.equals(task.productId, detail.getSku())) {
                    rightDetail = detail;
                }
            }
            if (rightDetail != null) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(rightDetail).build();
                if (task.callback != null) {
                    synchronized (this) {
                        // Registering before launch puts the callback in place before
                        // onPurchasesUpdated can report. A new registration for the same product
                        // replaces the earlier one.
                        task.manager.callbacks.put(task.productId, new WeakReference<>(task.callback));
                    }
                }
                task.manager.removeStaleCallbacks();
                task.manager.billingClient.launchBillingFlow(task.activity, flowParams);
            } else {
                Logger.errorWithTag(BillingManager.TAG, "buy failure!");
                final PurchaseCallback callback = task.callback;
                if (callback != null) {
                    callback.onPurchaseFailed(task.productId, -2, null);
                }
            }
        } else {
            Logger.errorWithTag(BillingManager.TAG, "buy failure!");
            final PurchaseCallback callback = task.callback;
            if (callback != null) {
                callback.onPurchaseFailed(task.productId, -2, responseCode.getDebugMessage());
            }
        }
    }
}
