// Stand-in for the Google Play store behind the billing 3 API (not served): a local catalogue and account.
// The account owns nothing and every purchase flow ends USER_CANCELED. The two package-visible fields below are
// the only way to change that; only code among the tests sets them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class PlayStore {

    /** Purchases the signed-in account owns. Empty: the account has bought nothing. */
    static final List<Purchase> owned = new ArrayList<>();

    /** false: the user backs out of every purchase flow (USER_CANCELED). */
    static boolean approvePurchases = false;

    static String packageName;

    private static int orderCount;

    private PlayStore() {
    }

    /** Catalogue price in micros: subscriptions by term, everything else as a one-time item. */
    static long priceMicros(String sku, String skuType) {
        String id = sku == null ? "" : sku.toLowerCase(Locale.ROOT);
        if (BillingClient.SkuType.SUBS.equals(skuType)) {
            return id.contains("year") ? 42_990_000L : 5_990_000L;
        }
        return 1_990_000L;
    }

    static SkuDetails details(String sku, String skuType) {
        long micros = priceMicros(sku, skuType);
        String price = String.format(Locale.US, "US$%.2f", micros / 1_000_000.0);
        return new SkuDetails(sku, skuType, price, micros, "USD");
    }

    static synchronized List<Purchase> ownedOfType(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (skuType == null || skuType.equals(purchase.getSkuType())) {
                list.add(purchase);
            }
        }
        return list;
    }

    static synchronized Purchase findByToken(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    static synchronized Purchase buy(SkuDetails details) {
        orderCount++;
        long now = System.currentTimeMillis();
        Purchase purchase = new Purchase(details.getSku(), details.getType(),
                "GPA.0000-0000-0000-" + orderCount, "token-" + now + "-" + orderCount, now, null);
        owned.add(purchase);
        return purchase;
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    static final class Client extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean ready;

        Client(Context context, PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
            packageName = context.getPackageName();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Always reports OK at once, with no service bound; the library reports OK only after
            // binding the Play service.
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        private BillingResult notReady() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!ready) {
                listener.onSkuDetailsResponse(notReady(), null);
                return;
            }
            if (params.getSkuType() == null) {
                listener.onSkuDetailsResponse(result(BillingResponseCode.DEVELOPER_ERROR, "SKU type is not set"), null);
                return;
            }
            // Makes details for any SKU asked, priced by priceMicros in US dollars, and answers
            // before returning; the library answers after the call and leaves out SKUs the store
            // lacks.
            List<SkuDetails> list = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                list.add(details(sku, params.getSkuType()));
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list);
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            if (!ready) {
                return new Purchase.PurchasesResult(notReady(), null);
            }
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), ownedOfType(skuType));
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
            if (!ready) {
                listener.onPurchaseHistoryResponse(notReady(), null);
                return;
            }
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            for (Purchase purchase : ownedOfType(skuType)) {
                records.add(new PurchaseHistoryRecord(purchase));
            }
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return notReady();
            }
            final SkuDetails details = params.getSkuDetails();
            if (details == null) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "SKU details are not set");
            }
            for (Purchase purchase : ownedOfType(details.getType())) {
                if (purchase.getSku().equals(details.getSku())) {
                    BillingResult owned = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned");
                    mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(owned, null));
                    return owned;
                }
            }
            mainHandler.post(() -> {
                if (approvePurchases) {
                    List<Purchase> bought = new ArrayList<>();
                    bought.add(buy(details));
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!ready) {
                listener.onAcknowledgePurchaseResponse(notReady());
                return;
            }
            Purchase purchase = findByToken(params.getPurchaseToken());
            if (purchase == null) {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned"));
                return;
            }
            // Answers before returning, on the caller's thread; the library's acknowledge answers
            // after the call returns.
            purchase.acknowledged = true;
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            if (!ready) {
                listener.onConsumeResponse(notReady(), params.getPurchaseToken());
                return;
            }
            boolean removed = false;
            synchronized (PlayStore.class) {
                Iterator<Purchase> it = owned.iterator();
                while (it.hasNext()) {
                    if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                        it.remove();
                        removed = true;
                    }
                }
            }
            // The answer comes within the call here, whereas the library's consume answers after
            // the call returns.
            listener.onConsumeResponse(removed ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned"), params.getPurchaseToken());
        }
    }
}
