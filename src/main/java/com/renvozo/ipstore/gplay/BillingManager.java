/*
 * Wraps one Play Billing client in a lazily created singleton. It queues work until the client is
 * connected and sends purchase results back to callbacks kept per product. Each public entry point
 * hands a Runnable to runWhenReady. That method runs the task at once if the client is ready;
 * otherwise it stores the task in pendingTasks and starts one connection, and a successful
 * connection drains the list. Purchase-flow results arrive through onPurchasesUpdated, which
 * dispatches on the response code and the purchase state. Unacknowledged purchases go to a
 * background worker that verifies each one with PurchaseVerifier and then acknowledges it. The
 * callbacks map, keyed by product id and holding weak references, is shared with the listener
 * classes, and BillingManager reads and changes it under this object's monitor.
 */
package com.renvozo.ipstore.gplay;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.renvozo.ipstore.gplay.SkuDetailsResponseListener;
import com.renvozo.ipstore.IpStore;
import com.renvozo.ipstore.utils.Logger;
import com.renvozo.ipstore.utils.NetworkUtils;
import com.elrovio.util.TaskExecutor;
import com.renvozo.ipstore.gplay.callback.ConnectionCallback;
import com.renvozo.ipstore.gplay.callback.ConsumeCallback;
import com.renvozo.ipstore.gplay.callback.PurchaseCallback;
import com.renvozo.ipstore.gplay.callback.PurchaseListCallback;
import com.renvozo.ipstore.gplay.callback.SkuDetailsCallback;
import com.renvozo.ipstore.gplay.server.PurchaseVerifier;
import com.renvozo.ipstore.gplay.server.VerifyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Log tag shared with PurchaseSkuDetailsListener.
     */
    static final String TAG = "b";

    /**
     * Package-visible so the task and listener classes can call it directly. It is assigned by the
     * task the constructor posts, not during construction.
     */
    BillingClient billingClient;

    private static BillingManager instance;
    /**
     * Work waiting for a connection. runWhenReady appends to it, and the connection listener runs
     * it in order and then clears it.
     */
    private List<Runnable> pendingTasks = new LinkedList<>();
    /**
     * True from startConnection until the listener resets it. While it is set, runWhenReady only
     * queues work and does not open a second connection.
     */
    private volatile boolean connecting = false;

    /**
     * Maps a product id to the callback waiting for that product's purchase outcome. Because the
     * references are weak, an entry whose callback has been collected reads as null through
     * getCallback and is skipped.
     */
    HashMap<String, WeakReference<PurchaseCallback>> callbacks = new HashMap<>(5);
    /**
     * Purchases waiting for verification and acknowledgement, in arrival order. Whether the list
     * is empty decides if verifyAndAcknowledge starts a new worker.
     */
    private List<Purchase> pendingPurchases = new LinkedList<>();

    private BillingManager() {
        // The client is built in a task posted to TaskExecutor, so billingClient is still null
        // when the constructor returns.
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                // Registers this manager as the update listener, so every flow launched on this
                // client reports to onPurchasesUpdated. Enabling pending purchases lets a PENDING
                // state reach handlePurchases.
                billingClient = BillingClient
                        .newBuilder(IpStore.getInstance().getApplication())
                        .enablePendingPurchases()
                        .setListener(BillingManager.this)
                        .build();
            }
        });

    }

    /**
     * The second null check, made inside the class lock, stops two callers that race on the first
     * call from each building an instance.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops entries whose weak reference has been cleared. It loops over a copy of the keys
     * because removing from the map while iterating its live key set would throw
     * ConcurrentModificationException. PurchaseSkuDetailsListener calls it just before launching a
     * flow.
     */
    final void removeStaleCallbacks() {
        Set<String> keySet = null;
        synchronized (this) {
            keySet = callbacks.keySet();
            List<String> ids = new ArrayList<>(keySet);
            for (String id : ids) {
                final WeakReference<PurchaseCallback> ref = callbacks.get(id);
                if (ref == null || ref.get() == null) {
                    callbacks.remove(id);
                }
            }
        }
    }

    /**
     * The sku list is passed as the tag, so a connection failure hands that list to the callback's
     * onConnectionFailed.
     */
    public void querySkuDetails(final List<String> skus, final String type, final SkuDetailsCallback callback) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                doQuerySkuDetails(skus, type, callback);
            }
        }, callback, skus);
    }

    /**
     * A non-OK response goes to onSkuDetailsFailed with its BillingResult. An exception thrown
     * while building or sending the request goes to onSkuDetailsError. A null callback silences
     * both.
     */
    private void doQuerySkuDetails(List<String> skus, String type, final SkuDetailsCallback callback) {
        try {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(skus).setType(type);
            billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // Process the result.
                    if (callback != null) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            callback.onSkuDetailsLoaded(skuDetailsList);
                        } else {
                            callback.onSkuDetailsFailed(billingResult);
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onSkuDetailsError(e);
            }
        }
    }


    public void queryPurchases(final String type, final PurchaseListCallback callback) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                // A synchronous read of the client's cached purchases. It runs on whatever thread
                // runs the task: the caller's thread, or the connection listener's.
                Purchase.PurchasesResult queryResult = billingClient.queryPurchases(type);
                handleQueryPurchases(queryResult, callback);
            }
        }, callback, type);
    }

    /**
     * Returns only PURCHASED entries that are already acknowledged. Unacknowledged ones go to
     * verifyAndAcknowledge, and their outcome reaches only the purchase callbacks; pending ones
     * are dropped. Example: A is purchased and acknowledged, B is purchased but not acknowledged,
     * C is pending; the callback gets [A], and B is queued for verification.
     */
    private void handleQueryPurchases(Purchase.PurchasesResult queryResult, PurchaseListCallback callback) {
        if (queryResult != null && queryResult.getBillingResult() != null && queryResult.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK) {
            final List<Purchase> purchasesToReturn = new ArrayList<>();
            List<Purchase> purchases = queryResult.getPurchasesList();
            if (purchases != null) {
                for (final Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (purchase.isAcknowledged()) {
                            purchasesToReturn.add(purchase);
                        } else {
                            verifyAndAcknowledge(purchase);
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onPurchasesLoaded(purchasesToReturn);
            }
        } else {
            if (callback != null) {
                // A null query result passes null to onPurchasesFailed, so implementations must
                // accept a missing BillingResult.
                callback.onPurchasesFailed(queryResult != null ? queryResult.getBillingResult() : null);
            }
        }
    }

    /**
     * 当购买流程结束时通知的回调
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        android.util.Log.i(TAG, "onPurchasesUpdated:" + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
        android.util.Log.d(TAG, "onPurchasesUpdated- purchases:" + purchases);
        switch (billingResult.getResponseCode()) {
            // OK with a null list does nothing, and every registered callback stays in place.
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) handlePurchases(billingResult, purchases);
                break;
            // With a list, each named product's callback is told and removed. Without one, every
            // live callback is told and the map is left unchanged.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Logger.infoWithTag(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase == null) continue;
                        notifyCancelled(purchase.getSku());
                    }
                } else {
                    cancelAllCallbacks();
                }
                break;
            // Without a list the product cannot be read from the result, so handleItemAlreadyOwned
            // infers it from the waiting callback.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (purchases == null) {
                    handleItemAlreadyOwned();
                } else {
                    handlePurchases(billingResult, purchases);
                }
                break;
            // Other codes fail the named products, or every live callback when there is no list.
            // notifyAllFailed removes no entries.
            default:
                android.util.Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
                if (purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase == null) continue;
                        notifyPurchaseFailed(purchase, billingResult.getResponseCode(), billingResult.getDebugMessage());
                    }
                } else {
                    notifyAllFailed(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
                break;
        }
    }

    /**
     * Acts only when exactly one callback is waiting, because that is the only way to tell which
     * product the flow was for. It then looks for a cached INAPP purchase of that product. If one
     * is found, it is handled like a fresh purchase; if none is found, the callback fails with
     * ITEM_ALREADY_OWNED and is removed.
     */
    private void handleItemAlreadyOwned() {
        final String productId;
        synchronized (this) {
            // Zero callbacks or several callbacks both land here: the owner can't be identified,
            // so the event is logged and dropped.
            if (callbacks != null && callbacks.size() != 1) {
                Logger.error("Unknown ITEM_ALREADY_OWNED info enter!");
                return;
            }
            Set<String> keys = callbacks.keySet();
            if (keys.isEmpty()) {
                return;
            }
            productId = keys.iterator().next();
            WeakReference<PurchaseCallback> ref = callbacks.get(productId);
            if (ref == null || ref.get() == null) {
                return;
            }
        }
        // The query runs outside the lock, so the map can change meanwhile. That is why the
        // failure branch below reads the callback again under the lock.
        Purchase.PurchasesResult queryResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        List<Purchase> owned = new ArrayList<>();
        if (queryResult != null && queryResult.getBillingResult() != null
                && queryResult.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK
                && queryResult.getPurchasesList() != null) {
            for (Purchase purchase : queryResult.getPurchasesList()) {
                if (purchase != null && productId.equals(purchase.getSku())) {
                    owned.add(purchase);
                }
            }
        }
        if (!owned.isEmpty()) {
            handlePurchases(queryResult.getBillingResult(), owned);
            return;
        }
        synchronized (this) {
            PurchaseCallback callback = getCallback(productId);
            if (callback == null) {
                return;
            }
            callback.onPurchaseFailed(productId, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
            callbacks.remove(productId);
        }
    }

    /**
     * Tells every live callback the flow was cancelled. Unlike notifyCancelled, it leaves all
     * entries registered.
     */
    private void cancelAllCallbacks() {
        synchronized (this) {
            Set<String> keys = callbacks.keySet();
            for (String key : keys) {
                PurchaseCallback callback = getCallback(key);
                if (callback != null) {
                    callback.onPurchaseCancelled(key);
                }
            }
        }
    }

    /**
     * PURCHASED but not acknowledged is verified and acknowledged once connected. Already
     * acknowledged is reported as success at once. PENDING is reported as pending, which removes
     * the callback, so no later outcome reaches it. Other states are only logged.
     */
    private void handlePurchases(BillingResult result, @NonNull List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            if (purchase == null) {
                continue;
            }
            int state = purchase.getPurchaseState();
            switch (state) {
                case Purchase.PurchaseState.PURCHASED:
                    if (!purchase.isAcknowledged()) {
                        final PurchaseCallback callback;
                        synchronized (this) {
                            // The callback is looked up only so that runWhenReady can report a
                            // connection failure to it.
                            callback = getCallback(purchase.getSku());
                        }
                        runWhenReady(new Runnable() {
                            @Override
                            public void run() {
                                verifyAndAcknowledge(purchase);
                            }
                        }, callback, purchase.getSku());
                    } else {
                        notifyPurchaseSuccess(purchase);
                    }
                    break;
                case Purchase.PurchaseState.PENDING:
                    notifyPurchasePending(purchase.getSku());
                    break;
                default:
                    android.util.Log.w(TAG, "onPurchasesUpdated() got unknown purchase state: " + purchase.getSku() + "-" + purchase.getPurchaseState());
                    break;
            }
        }
    }

    /**
     * Unlike queryPurchases, this first fetches the purchase history, then reads the cached
     * purchases.
     */
    public void restorePurchases(final String type, final PurchaseListCallback callback) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                fetchPurchaseHistory(type, callback);
            }
        }, callback, type);
    }

    /**
     * The history decides only whether the sync toast is shown. The list given to the callback
     * still comes from queryPurchases through handleQueryPurchases.
     */
    private void fetchPurchaseHistory(final String type, final PurchaseListCallback callback) {
        try {
            billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> history) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Purchase.PurchasesResult queryResult = billingClient.queryPurchases(type);
                        if (null != queryResult && null != queryResult.getBillingResult() && queryResult.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            List<Purchase> purchases = queryResult.getPurchasesList();
                            // Example: 3 history records and 0 cached purchases show the toast; 0
                            // history records show nothing.
                            if (purchases != null && history != null && purchases.size() == 0 && history.size() > 0 && IpStore.getInstance().getApplication() != null) {
                                Toast.makeText(IpStore.getInstance().getApplication(), R.string.google_play_data_syn_tip, Toast.LENGTH_LONG).show();
                            }
                        }
                        // Also reached when the cached query is null or not OK;
                        // handleQueryPurchases then reports the failure.
                        handleQueryPurchases(queryResult, callback);
                    } else if (callback != null) {
                        callback.onPurchasesFailed(billingResult);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.onPurchasesError(e);
            }
        }
    }

    public void checkPurchaseOwned(final String productId, final ConsumeCallback callback, Object obj) {
        // QueryOwnedPurchasesTask looks up the product among the cached INAPP purchases and
        // consumes it, reporting to the ConsumeCallback.
        runWhenReady(new QueryOwnedPurchasesTask(this, callback, productId), callback, productId);
    }

    /**
     * Purchases are handled one at a time by a worker on TaskExecutor. A call that finds the queue
     * non-empty only appends, and the running worker picks the purchase up.
     */
    private void verifyAndAcknowledge(Purchase purchase) {
        if (purchase == null) {
            Logger.error("check signature Unknown data null error!");
            return;
        }
        // When the client is not connected, this fails at once with code -1 and queues nothing.
        if (billingClient == null || !billingClient.isReady()) {
            Logger.error("check: can't connect google play");
            notifyPurchaseFailed(purchase, -1, null);
            return;
        }

        // Only the call that finds the queue empty starts the worker that drains it.
        final boolean shouldStart;
        synchronized (this) {
            shouldStart = pendingPurchases.size() <= 0;
            pendingPurchases.add(purchase);
        }
        if (!shouldStart) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                do {
                    final Purchase pendingPurchase;

                    // Each item is taken under the same lock that guards the append in
                    // verifyAndAcknowledge.
                    synchronized (BillingManager.this) {
                        if (pendingPurchases.size() <= 0) {
                            return;
                        }
                        pendingPurchase = pendingPurchases.remove(0);
                    }

                    if (pendingPurchase == null) {
                        continue;
                    }

                    VerifyResult result = PurchaseVerifier.verify(pendingPurchase);

                    // A missing or unsuccessful verification reports code -4 with the verifier's
                    // message, or an empty message when there is no result.
                    if (result == null || !result.isSuccess()) {
                        notifyPurchaseFailed(pendingPurchase, -4, result != null ? result.message : "");
                        return;
                    }

                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(pendingPurchase.getPurchaseToken()).build();
                    // Acknowledgement is asynchronous and the loop does not wait for it. An OK
                    // reply reports success; any other reply reports -3 with the debug message.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Logger.debug("acknowledge over");
                                notifyPurchaseSuccess(pendingPurchase);
                            } else {
                                Logger.error(billingResult.getResponseCode() + billingResult.getDebugMessage());
                                notifyPurchaseFailed(pendingPurchase, -3, billingResult.getDebugMessage());
                            }
                        }
                    });

                } while (pendingPurchases.size() > 0);
            }
        });
    }

    /**
     * Fails fast before any connection work: a null activity gives -999, and no network gives
     * onNetworkUnavailable. Otherwise SkuDetailsQueryTask loads the product's details, and its
     * listener registers the callback and launches the flow, whose result returns through
     * onPurchasesUpdated.
     */
    public void launchPurchaseFlow(final Activity activity, final String productId, PurchaseCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onPurchaseFailed(productId, -999, "activity is null");
            }
            return;
        }
        boolean networkConnected = NetworkUtils.isNetworkConnected(activity);
        if (!networkConnected) {
            if (callback != null) {
                callback.onNetworkUnavailable(productId);
            }
            return;
        }

        runWhenReady(new SkuDetailsQueryTask(this, productId, callback, activity), callback, productId);
    }

    /**
     * Callers hold this object's lock. Null means either that no entry exists or that its callback
     * has been collected.
     */
    private PurchaseCallback getCallback(String productId) {
        WeakReference<PurchaseCallback> ref = callbacks.get(productId);
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * Runs the task inline when connected. Otherwise it queues the task and starts a connection
     * unless one is already under way. Only the caller that started the connection gets
     * onConnectionFailed, and a failure discards every queued task.
     */
    private void runWhenReady(Runnable runnable, ConnectionCallback callback, Object tag) {
        boolean ready = billingClient.isReady();
        if (ready) {
            runnable.run();
        } else {
            pendingTasks.add(runnable);
            synchronized (this) {
                if (connecting) {
                    return;
                }
            }
            startConnection(callback, tag);
        }
    }

    /**
     * On OK the queued tasks run on the listener's thread, in order, and then the queue and the
     * flag are cleared. A failed setup or a disconnect reports to the caller that started the
     * connection and clears both.
     */
    private void startConnection(final ConnectionCallback callback, final Object tag) {
        synchronized (this) {
            connecting = true;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            private void resetState() {
                synchronized (this) {
                    pendingTasks.clear();
                    connecting = false;
                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                android.util.Log.d(TAG, "Setup finished. Response code: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (int i = 0; i < pendingTasks.size(); i++) {
                        pendingTasks.get(i).run();
                    }
                } else if (callback != null) {
                    callback.onConnectionFailed(tag);
                }
                resetState();
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (callback != null) {
                    callback.onConnectionFailed(tag);
                }
                resetState();
            }
        });
    }

    /**
     * Reports success and then removes the entry, so a callback gets one success per registration.
     * With no live callback, nothing is reported.
     */
    private void notifyPurchaseSuccess(@NonNull Purchase purchase) {
        synchronized (this) {
            PurchaseCallback callback = getCallback(purchase.getSku());
            if (callback == null) {
                return;
            }
            callback.onPurchaseSuccess(purchase.getSku(), purchase);
            callbacks.remove(purchase.getSku());
        }
    }

    /**
     * Reports the same code to every live callback and leaves the map unchanged.
     */
    private void notifyAllFailed(int code, String msg) {
        synchronized (this) {
            Set<String> keys = callbacks.keySet();
            Logger.info("current callback:" + keys.size());
            for (String productId : keys) {
                PurchaseCallback callback = getCallback(productId);
                if (callback == null) {
                    continue;
                }
                callback.onPurchaseFailed(productId, code, msg);
            }
        }
    }

    /**
     * Reports the failure code and message, then unregisters the product's callback.
     */
    private void notifyPurchaseFailed(@NonNull Purchase purchase, int code, @Nullable String msg) {
        synchronized (this) {
            PurchaseCallback callback = getCallback(purchase.getSku());
            if (callback == null) {
                return;
            }
            callback.onPurchaseFailed(purchase.getSku(), code, msg);
            callbacks.remove(purchase.getSku());
        }
    }

    /**
     * Reports the cancellation, then unregisters the product's callback.
     */
    private void notifyCancelled(@NonNull String productId) {
        synchronized (this) {
            PurchaseCallback callback = getCallback(productId);
            if (callback == null) {
                return;
            }
            callback.onPurchaseCancelled(productId);
            callbacks.remove(productId);
        }
    }

    /**
     * Reports pending and then unregisters the callback, so the final result of this purchase is
     * not delivered to it.
     */
    private void notifyPurchasePending(@NonNull String productId) {
        synchronized (this) {
            PurchaseCallback callback = getCallback(productId);
            if (callback == null) {
                return;
            }
            callback.onPurchasePending(productId);
            callbacks.remove(productId);
        }
    }
}
