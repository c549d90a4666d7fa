/*
 * Declares billing operations: product lookups by id list, a purchase lookup, payment start,
 * purchase, listener registration and release. Every method returns void, so each result reaches
 * the caller only through the listener or callback passed in, or through those registered by the
 * setters.
 */
package com.elrovio.billing.pro;

import android.app.Activity;

import com.renvozo.global.billing.i.x.c_2;
import com.renvozo.global.billing.i.x.d_2;
import com.renvozo.global.billing.i.x.g_2;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.List;
import java.util.Map;

public interface BillingClient {

    void queryProducts(String sku, List<String> idList, ResultListener<List<Product>> resultListener);

    void queryPurchase(Activity activity, String productId, ResultListener<MTGPurchase> listener);

    void startPayment(Activity activity, String promotionId, d_2 callback);

    void purchase(Activity activityStarter, Product product, ResultCallback<PurchaseResult> callback);

    void setListener(c_2 listener);

    void setPurchaseListener(g_2 purchaseListener);

    void queryProductDetails(List<String> productIds, ResultListener<Map<String, Product>> listener);

    void release();

}
