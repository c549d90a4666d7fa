package com.android.billingclient.api;

/**
 * Test-only switch of the billing stand-in (PlayStore): the account approves purchase flows, or owns a product
 * already. reset() brings back the unpaid store.
 */
public final class PlayStoreTestAccess {

    private PlayStoreTestAccess() {
    }

    public static void approvePurchases(boolean approve) {
        PlayStore.approvePurchases = approve;
    }

    public static void own(String sku, String skuType) {
        Purchase purchase = PlayStore.buy(PlayStore.details(sku, skuType));
        purchase.acknowledged = true;
    }

    public static void reset() {
        PlayStore.approvePurchases = false;
        synchronized (PlayStore.class) {
            PlayStore.owned.clear();
        }
    }
}
