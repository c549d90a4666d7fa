// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// queries, purchase flow, restore and consume over the Google Play Billing 3 client.
// Error codes handed on are the billing response codes; 4 (ITEM_UNAVAILABLE) for a product never queried.
package com.renvozo.global.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.renvozo.global.billing.i.x.c_2;
import com.renvozo.global.billing.i.x.d_2;
import com.renvozo.global.billing.i.x.g_2;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.purchase.UserOrderManager;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;
import com.renvozo.global.billing.query.callback.QueryProductsListener;

import java.util.ArrayList;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    private static BillingManager instance;

    private BillingClient client;
    /** The listener of the purchase flow in progress (one at a time, as on Google Play). */
    private d_2 flowListener;
    private String flowProductId;

    private BillingManager() {
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private interface Ready {
        void run(BillingClient client);
    }

    private void whenReady(final Ready task, final ErrorSink onError) {
        if (client == null) {
            if (MTGBilling.getContext() == null) {
                onError.onError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                return;
            }
            client = BillingClient.newBuilder(MTGBilling.getContext()).enablePendingPurchases().setListener(this).build();
        }
        if (client.isReady()) {
            task.run(client);
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    task.run(client);
                } else {
                    onError.onError(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                onError.onError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
            }
        });
    }

    private interface ErrorSink {
        void onError(int code);
    }

    public void queryProducts(final String skuType, final List<String> productIds, final QueryProductsListener listener) {
        whenReady(c -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(skuType).build();
            c.querySkuDetailsAsync(params, (result, list) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onError(result.getResponseCode());
                    return;
                }
                List<Product> products = new ArrayList<>();
                if (list != null) {
                    for (SkuDetails details : list) {
                        products.add(new Product(details));
                    }
                }
                listener.onSuccess(products);
            });
        }, listener::onError);
    }

    public void launchPurchase(final Activity activity, final Product product, final d_2 listener) {
        if (product == null || activity == null) {
            listener.onPurchaseError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            return;
        }
        whenReady(c -> {
            flowListener = listener;
            flowProductId = product.getProductId();
            BillingResult result = c.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(product.getSkuDetails()).build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                    && result.getResponseCode() != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                flowListener = null;
                listener.onPurchaseError(result.getResponseCode());
            }
        }, listener::onPurchaseError);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final d_2 listener = flowListener;
        final String productId = flowProductId;
        flowListener = null;
        flowProductId = null;
        if (listener == null) {
            return;
        }
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            listener.onOwnedGoods(findOwned(productId));
            return;
        }
        if (code != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
            listener.onPurchaseError(code);
            return;
        }
        for (final Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            listener.onVerifying(true);
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    ack -> {
                        listener.onVerifying(false);
                        if (ack.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            listener.onPurchaseSuccess(toOrder(purchase, isSubscription(purchase)));
                            syncOrders();
                        } else {
                            listener.onPurchaseError(ack.getResponseCode());
                        }
                    });
        }
    }

    private boolean isSubscription(Purchase purchase) {
        for (Purchase p : client.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList()) {
            if (p.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                return true;
            }
        }
        return false;
    }

    private MTGPurchase findOwned(String productId) {
        for (MTGPurchase order : readOwned()) {
            if (order.getProductId().equals(productId)) {
                return order;
            }
        }
        return null;
    }

    private static MTGPurchase toOrder(Purchase purchase, boolean subscription) {
        return subscription ? new SubsPurchase(purchase) : new MTGPurchase(purchase, MTGPurchase.PAYMENT_TYPE_INAPP);
    }

    /** Owned subscriptions and one-time purchases, as Google Play lists them now. */
    private List<MTGPurchase> readOwned() {
        List<MTGPurchase> orders = new ArrayList<>();
        Purchase.PurchasesResult subs = client.queryPurchases(BillingClient.SkuType.SUBS);
        if (subs.getPurchasesList() != null) {
            for (Purchase purchase : subs.getPurchasesList()) {
                orders.add(toOrder(purchase, true));
            }
        }
        Purchase.PurchasesResult inapp = client.queryPurchases(BillingClient.SkuType.INAPP);
        if (inapp.getPurchasesList() != null) {
            for (Purchase purchase : inapp.getPurchasesList()) {
                orders.add(toOrder(purchase, false));
            }
        }
        return orders;
    }

    /** Reads the owned orders and hands them to UserOrderManager's provider. */
    public void syncOrders() {
        whenReady(c -> UserOrderManager.getProvider().update(readOwned()), code -> { });
    }

    public void restorePurchases(final g_2 listener) {
        whenReady(c -> {
            List<MTGPurchase> orders = readOwned();
            UserOrderManager.getProvider().update(orders);
            listener.onSuccess(orders);
        }, listener::onError);
    }

    public void consume(final MTGPurchase purchase, final c_2 listener) {
        whenReady(c -> c.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> listener.onConsumeResponse(result.getResponseCode())), listener::onConsumeResponse);
    }
}
