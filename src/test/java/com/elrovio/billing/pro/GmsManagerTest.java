/*
 * Runs subscribe and restore calls through the GmsManager singleton, with a listener that records
 * setup status and restore codes in events and the yearly price in prices. setUp points both API
 * hosts at the local address, resets the stored expiry, initialises the manager and registers the
 * listener. tearDown removes the listener and resets the store so the next test starts unpaid.
 * Callbacks arrive asynchronously, so waitFor idles the main looper until enough events have been
 * recorded or the deadline passes. The store is made paid only through PlayStoreTestAccess.
 */
package com.elrovio.billing.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;

import com.android.billingclient.api.PlayStoreTestAccess;
import com.elrovio.billing.IabManager;
import com.elrovio.beautyplus.network.ServerUrls;
import com.renvozo.library.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import testenv.Workers;

/**
 * Subscribe and restore through GmsManager and the billing stand-in. Unpaid, nothing is granted;
 * a test-only switch makes the stand-in paid, and the state reaches the listeners and the subscription store.
 */
@RunWith(RobolectricTestRunner.class)
public class GmsManagerTest {

    /**
     * The yearly product ID is used to query, to subscribe, and as the key into the purchase map.
     */
    private static final String YEARLY = "com.elrovio.beautyplus.subscribtion.1year.fullprice";

    /**
     * Both lists are synchronized because listener callbacks may add to them from other threads
     * while the test thread reads them.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<String> prices = Collections.synchronizedList(new ArrayList<>());
    private final IabManager.IabListener listener = new IabManager.IabListener() {
        @Override
        public void onStatusChanged(int setupResult, int billingStatus) {
            // Only the setup result is recorded, so events reads "status 0" unpaid and "status 1"
            // paid.
            events.add("status " + setupResult);
        }

        @Override
        public void onSkuQueryResult(int status, List<String> success) {
        }

        @Override
        public void onPurchaseResult(int code, Map<String, String> purchases) {
            // The purchase map is keyed by product ID, and the value recorded under YEARLY is what
            // the tests compare with US$42.99.
            prices.add(purchases.get(YEARLY));
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onError2(int error) {
            // Restore outcomes reach the listener through onError2, so the code is recorded with
            // the word restore.
            events.add("restore " + error);
        }
    };
    private GmsManager gms;
    private Activity activity;

    @Before
    public void setUp() {
        // What the application does at every start.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        // The expiry is set to -1 before each test, so isSubscribed starts from the same state
        // every time.
        SubscribeStore.setSubExpiryTime(RuntimeEnvironment.getApplication(), -1);
        gms = GmsManager.Companion.getInstance();
        gms.init();
        // The listener is registered after init, and tearDown removes it again.
        gms.registerGmsManagerListener(listener);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        gms.removeGmsManagerListener(listener);
        PlayStoreTestAccess.reset();
    }

    /**
     * Stops as soon as count events exist or the deadline passes. It asserts nothing itself, so on
     * a timeout the callers' assertions on events report the failure.
     */
    private void waitFor(int count) throws InterruptedException {
        for (long end = Workers.deadline(); events.size() < count && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void subscribeYearly() throws InterruptedException {
        // The product is queried before subscribe is called with it. Only subscribe's single
        // status event is awaited.
        gms.querySubscribeProducts(new ArrayList<>(Collections.singletonList(YEARLY)));
        gms.subscribe(activity, YEARLY, 0);
        waitFor(1);
    }

    @Test
    public void unpaidStoreGrantsNoSubscription() throws Exception {
        subscribeYearly();
        // Even an unpaid store answers with a price.
        assertEquals("US$42.99", prices.get(0));
        assertEquals("[status 0]", events.toString());
        assertFalse(SubscribeStore.isSubscribed());
    }

    @Test
    public void paidStoreSubscriptionReachesListenersAndStore() throws Exception {
        PlayStoreTestAccess.approvePurchases(true);
        subscribeYearly();
        assertEquals("[status 1]", events.toString());
        assertTrue(SubscribeStore.isSubscribed());
        // The first entry of the manager's purchase data holds the yearly product.
        assertEquals(YEARLY, gms.getPurchaseData().getValue().get(0).getProductId());
    }

    @Test
    public void restoreFindsNothingUnpaidAndUnlocksOwnedProducts() throws Exception {
        gms.restorePurchases(activity);
        waitFor(1);
        // With nothing owned, restore reports code 4.
        assertEquals("[restore 4]", events.toString());

        events.clear();
        // The test marks the unlock product as owned with type inapp, so the second restore finds
        // it.
        PlayStoreTestAccess.own("com.elrovio.beautyplus.unlock_remover", "inapp");
        gms.restorePurchases(activity);
        waitFor(1);
        assertEquals("[restore 1]", events.toString());
        // A restored product is recorded as purchased in CameraSettings.
        assertTrue(CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_remover"));
    }
}
