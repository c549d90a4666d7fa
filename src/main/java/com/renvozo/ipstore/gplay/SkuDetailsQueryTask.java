/*
 * Carries one purchase request: manager, product, callback and activity. When run once the client
 * is ready, it asks for the INAPP details of that single product. PurchaseSkuDetailsListener reads
 * the same fields to register the callback and launch the flow. The activity stays strongly
 * referenced until the details reply arrives.
 */
package com.renvozo.ipstore.gplay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.renvozo.ipstore.gplay.callback.PurchaseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询订单详情任务
 */

class SkuDetailsQueryTask implements Runnable{

    final BillingManager manager;
    final String productId;
    final PurchaseCallback callback;
    final Activity activity;

    SkuDetailsQueryTask(BillingManager manager, String productId, PurchaseCallback callback, Activity activity) {
        this.manager = manager;
        this.productId = productId;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A one-item list, because the details request takes a list of skus even for a single
        // product.
        List<String> ids = new ArrayList<>();
        ids.add(productId);

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsParamsBuilder.setSkusList(ids).setType(BillingClient.SkuType.INAPP);
        manager.billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new PurchaseSkuDetailsListener(this));
    }
}
