/*
 * Drives the BillingHelper singleton with a listener that appends each callback's name to a list,
 * so both the order and the count of calls can be checked. Launching the billing flow must start
 * SubscribeActivity with the caller's source string. Requesting a rewarded video must end in a
 * request followed by one failure. The listener is released at the end so the singleton no longer
 * holds it.
 */
package com.elrovio.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.beautyplus.network.ServerUrls;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * With the subscription switch on the helper opens the subscription page; the rewarded video never fills,
 * so its listener hears the request and one failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    @Test
    public void opensSubscriptionOrReportsUnfilledAd() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The billing server is this machine, on a port nothing listens on.
        ServerUrls.INSTANCE.setMrApiHost("http://127.0.0.1:9");
        ServerUrls.INSTANCE.setBetaMrApiHost("http://127.0.0.1:9");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // Each callback adds one word, so the list's text form shows exactly which callbacks ran
        // and in what order.
        BillingHelper.BillingHelperListener listener = new BillingHelper.BillingHelperListener() {
            public void onAdRequested() { events.add("requested"); }
            public void onAdClosed(boolean rewarded) { events.add("closed"); }
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdFailed() { events.add("failed"); }
            public void onAdShowed() { events.add("showed"); }
        };

        BillingHelper.INSTANCE.launchBillingFlow(activity, listener, "test");
        // The intent is read from the activity's own shadow, because the activity passed to the
        // helper is the one that starts the page.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), started.getComponent().getClassName());
        // The third argument to launchBillingFlow comes back as the EXTRA_SOURCE extra.
        assertEquals("test", started.getStringExtra(SubscribeActivity.EXTRA_SOURCE));

        BillingHelper.INSTANCE.startRewardedVideoAd(activity, listener);
        // Exactly these two entries are expected: none of loaded, showed or closed may have run.
        assertEquals("[requested, failed]", events.toString());
        BillingHelper.INSTANCE.releaseListener();
    }
}
