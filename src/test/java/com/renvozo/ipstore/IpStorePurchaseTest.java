/*
 * Drives the IP store's purchase and catalogue calls end to end under Robolectric. setUp builds
 * the store singleton against an address nobody answers on and keeps its manager as a Platform2.
 * buy records each callback as text in events and pumps the main looper until a terminal callback
 * counts the latch down, and the tests compare the recorded sequence. PlayStoreTestAccess holds
 * billing state that tearDown resets. One test rebuilds the store against LocalServerRule's server
 * to inspect the requests it sends.
 */
package com.renvozo.ipstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.PlayStoreTestAccess;
import com.renvozo.ipstore.core.Platform2;
import com.renvozo.ipstore.net.StoreApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServerRule;
import testenv.Workers;

/**
 * An IP store purchase goes through the Google Play platform to the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IpStorePurchaseTest {

    /**
     * Local HTTP server whose recorded requests, strings that start with method and path, the
     * channel test inspects.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final List<String> events = new ArrayList<>();
    /**
     * Counted down by whichever of onError, onCancel or onFinish comes first; it is recreated in
     * setUp, so each test starts at one.
     */
    private CountDownLatch finished;
    private Activity activity;
    private Platform2 store;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The store server is this machine, on a port nothing listens on.
        IpStore.builder(app).setEnableWebScripts(true).setTestMode(true).setServerUrl("http://127.0.0.1:9").build();
        // The cast throws ClassCastException unless the built store's manager is a Platform2,
        // which purchase is called on.
        store = (Platform2) IpStore.getInstance().getIpManager();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the work already queued on the main looper, so nothing from setup is still pending
        // when a test starts.
        shadowOf(Looper.getMainLooper()).idle();
        finished = new CountDownLatch(1);
    }

    @After
    public void tearDown() {
        PlayStoreTestAccess.reset();
    }

    private void buy(String productId) throws InterruptedException {
        store.purchase(productId, new Platform2.PurchaseCallback() {
            @Override
            public void onStart(String pId) {
                events.add("start " + pId);
            }

            @Override
            public void onError(String pId, int eid, String msg) {
                events.add("error " + pId + " " + eid);
                finished.countDown();
            }

            @Override
            public void onCancel(String pId) {
                events.add("cancel " + pId);
                finished.countDown();
            }

            @Override
            public void onFinish(String pId) {
                events.add("finish " + pId);
                finished.countDown();
            }
        }, activity);
        // Up to 600 rounds of idling the main looper and waiting 100 ms bound a purchase to about
        // a minute. Callbacks posted to the main looper run only when it is idled, so waiting on
        // the latch alone could hang.
        for (int i = 0; i < 600 && finished.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            finished.await(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void unpaidStoreCancelsThePurchase() throws Exception {
        buy("ip.pack.1");
        // Without approvePurchases, the expected sequence is start then cancel, with no error or
        // finish.
        assertEquals("[start ip.pack.1, cancel ip.pack.1]", events.toString());
    }

    @Test
    public void approvedPurchaseIsNotGrantedWithoutServerVerification() throws Exception {
        PlayStoreTestAccess.approvePurchases(true);
        buy("ip.pack.2");
        // With billing approving purchases, the outcome is still an error with id -4 rather than
        // finish. The assertion message prints all events if it fails.
        assertTrue(events.toString(), events.contains("error ip.pack.2 -4"));
    }

    /** The store's requests carry the channel the app is built with, and the device's maker whole. */
    @Test
    public void storeRequestsCarryTheChannel() {
        // A maker name containing a space checks that the query value is sent whole, with the
        // space percent-encoded as %20.
        ShadowBuild.setManufacturer("HMD Global");
        IpStore.builder(RuntimeEnvironment.getApplication()).setEnableWebScripts(true).setTestMode(true)
                .setServerUrl(server.getUrl()).setChannel("google").build();
        // The request goes to the rebuilt store's local server. It must use the details path with
        // the product id and carry channel=google in its query.
        StoreApi.fetchProductDetails("ip.pack.3");
        assertTrue(server.getRequests().toString(), server.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET /store/client/get/details/5/ip.pack.3?") && r.contains("channel=google")
                        && r.contains("manufacturer=HMD%20Global")));
    }

    /** Asked for its materials, a store account that owns nothing answers with none. */
    @Test
    public void materialsOfAnAccountThatOwnsNothingAreAnEmptyList() {
        IpStore.getInstance().getIpManager().requestIps(1, new IpHostManager.ResultListener() {
            @Override
            public void onIpLoaded(String msg) {
                events.add("error " + msg);
            }

            @Override
            public void onIpListLoaded(List<String> ids) {
                events.add("loaded " + ids);
            }
        });
        // The answer may come after requestIps returns, so the test waits until a callback has
        // added an event.
        Workers.await(() -> !events.isEmpty());
        // Each callback adds one entry. An account that owns nothing must answer through
        // onIpListLoaded with an empty list, not through the error path.
        assertEquals("[loaded []]", events.toString());
    }
}
