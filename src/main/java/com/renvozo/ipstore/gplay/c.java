/*
 * Implements Platform2 on the BillingManager singleton. Each public method hands its request to
 * BillingManager with an anonymous callback that turns each outcome into a call on the Platform2
 * callback it was given. verifyPurchase and queryValidProducts share queryOwned, which lists owned
 * INAPP purchases and folds its three failure outcomes into one ErrorCallback. queryProducts uses
 * restorePurchases instead.
 */
package com.renvozo.ipstore.gplay;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.renvozo.ipstore.core.Platform2;
import com.renvozo.ipstore.core.models.ValidProductsModel;
import com.renvozo.ipstore.gplay.callback.PurchaseListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Google Play platform of the IP store (StoreManager loads it by this name): purchases, owned products and
 * their verification go through BillingManager, for one-time (INAPP) products. Error ids: -1 connection or
 * network, -5 pending, otherwise the billing response code.
 */
public class c implements Platform2 {

    /**
     * Set by setSandbox and read only in queryValidProducts, where it is reported as 1 or 0.
     */
    private boolean sandbox;

    /**
     * BillingManager builds its Play client in a task posted from its constructor, so it is created here, with
     * the platform, well before the first purchase.
     */
    public c() {
        BillingManager.getInstance();
    }

    @Override
    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    @Override
    public void purchase(final String pId, final Platform2.PurchaseCallback callback, @Nullable Activity activity) {
        // onStart runs before the flow is launched, so the caller hears of the start before any
        // outcome.
        callback.onStart(pId);
        BillingManager.getInstance().launchPurchaseFlow(activity, pId, new com.renvozo.ipstore.gplay.callback.PurchaseCallback() {
            @Override
            public void onPurchaseSuccess(String productId, Purchase purchase) {
                callback.onFinish(productId);
            }

            @Override
            public void onPurchaseFailed(String productId, int code, String message) {
                callback.onError(productId, code, message);
            }

            @Override
            public void onPurchaseCancelled(String productId) {
                callback.onCancel(productId);
            }

            @Override
            public void onPurchasePending(String productId) {
                // A pending purchase counts as neither a finish nor a cancel; the caller gets it
                // as error -5.
                callback.onError(productId, -5, "purchase pending");
            }

            @Override
            public void onNetworkUnavailable(String productId) {
                callback.onError(productId, -1, "network unavailable");
            }

            @Override
            public void onConnectionFailed(Object tag) {
                // The tag is an Object, so the pId from the enclosing call is reported instead.
                callback.onError(pId, -1, "can't connect google play");
            }
        });
    }

    /** Owned one-time purchases, or null with the error already reported. */
    private interface OwnedCallback {
        void onOwned(List<Purchase> purchases);
    }

    /**
     * A loaded list goes to owned, and each of the three failure kinds goes to error with a code
     * and a message.
     */
    private void queryOwned(final OwnedCallback owned, final ErrorCallback error) {
        BillingManager.getInstance().queryPurchases(BillingClient.SkuType.INAPP, new PurchaseListCallback() {
            @Override
            public void onPurchasesLoaded(List<Purchase> purchases) {
                owned.onOwned(purchases);
            }

            @Override
            public void onPurchasesFailed(BillingResult billingResult) {
                // A null BillingResult still produces an error, with -1 and a fixed message.
                error.onError(billingResult != null ? billingResult.getResponseCode() : -1,
                        billingResult != null ? billingResult.getDebugMessage() : "query failed");
            }

            @Override
            public void onPurchasesError(Exception e) {
                error.onError(-1, String.valueOf(e));
            }

            @Override
            public void onConnectionFailed(Object tag) {
                error.onError(-1, "can't connect google play");
            }
        });
    }

    private interface ErrorCallback {
        void onError(int eid, String msg);
    }

    @Override
    public void verifyPurchase(final String pId, final VerifyCallback callback, @Nullable Activity activity) {
        // Succeeds on the first owned purchase whose SKU equals pId and returns, so this loop
        // calls onSuccess at most once. With no match the error carries ITEM_NOT_OWNED.
        queryOwned(purchases -> {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(pId)) {
                    callback.onSuccess(pId);
                    return;
                }
            }
            callback.onError(pId, BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "not owned");
        }, (eid, msg) -> callback.onError(pId, eid, msg));
    }

    @Override
    public void queryValidProducts(final String[] pId, final ValidProductsCallback callback, @Nullable Activity activity) {
        // Every requested id starts out invalid, and each one that matches an owned purchase moves
        // to valid. Example: pId {a, b, c} with owned b and x gives valid [b with its token] and
        // invalid [a, c]; x was not requested, so it is ignored. remove takes one occurrence at a
        // time. Query errors go straight to callback.onError.
        queryOwned(purchases -> {
            List<ValidProductsModel> valid = new ArrayList<>();
            List<String> invalid = new ArrayList<>(Arrays.asList(pId));
            for (Purchase purchase : purchases) {
                if (invalid.remove(purchase.getSku())) {
                    valid.add(new ValidProductsModel(purchase.getSku(), purchase.getPurchaseToken()));
                }
            }
            callback.onValidProducts(valid, invalid, sandbox ? 1 : 0);
        }, callback::onError);
    }

    @Override
    public void queryProducts(int timestamp, final ProductIdsCallback callback, @Nullable Activity activity) {
        // Lists restored INAPP purchases. ids keeps the purchase order, so a SKU seen twice
        // appears twice.
        BillingManager.getInstance().restorePurchases(BillingClient.SkuType.INAPP, new PurchaseListCallback() {
            @Override
            public void onPurchasesLoaded(List<Purchase> purchases) {
                List<String> ids = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    ids.add(purchase.getSku());
                }
                callback.onProductIds(ids);
            }

            @Override
            public void onPurchasesFailed(BillingResult billingResult) {
                // The debug message is dropped; only the response code reaches the caller, or -1
                // for a null result.
                callback.onError(billingResult != null ? billingResult.getResponseCode() : -1, "restore failed");
            }

            @Override
            public void onPurchasesError(Exception e) {
                callback.onError(-1, String.valueOf(e));
            }

            @Override
            public void onConnectionFailed(Object tag) {
                callback.onError(-1, "can't connect google play");
            }
        });
    }
}
