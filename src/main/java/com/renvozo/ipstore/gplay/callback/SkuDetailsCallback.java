/*
 * Outcomes of a product details query: the details list, a failed billing result, an exception, or
 * a connection failure.
 */
package com.renvozo.ipstore.gplay.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * 商品详情查询的结果。
 */
public interface SkuDetailsCallback extends ConnectionCallback {
    void onSkuDetailsLoaded(List<SkuDetails> skuDetails);

    void onSkuDetailsFailed(BillingResult billingResult);

    void onSkuDetailsError(Exception e);
}
