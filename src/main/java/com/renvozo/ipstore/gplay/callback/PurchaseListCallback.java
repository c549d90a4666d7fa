/*
 * Outcomes of a purchase query: the loaded list, a failed billing result, or an exception, plus
 * the inherited connection failure.
 */
package com.renvozo.ipstore.gplay.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * 已购商品查询的结果。
 */
public interface PurchaseListCallback extends ConnectionCallback {
    void onPurchasesLoaded(List<Purchase> purchases);

    void onPurchasesFailed(BillingResult billingResult);

    void onPurchasesError(Exception e);
}
