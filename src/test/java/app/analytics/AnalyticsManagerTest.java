/*
 * Builds a manager on the Robolectric application with a single-thread executor and sends one
 * event, then checks the logged line. It then feeds A/B codes to the provider and checks how they
 * are joined.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.analytics.abtest.AbTestProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Executors;

/**
 * The manager builds the trackers and the A/B provider of the libraries that are present.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void tracksEventsAndAppliesAbCodes() {
        AnalyticsManager manager = new AnalyticsManager(RuntimeEnvironment.getApplication(), Executors.newSingleThreadExecutor());

        Bundle params = new Bundle();
        params.putString("plan", "year");
        manager.getEventTrackers().trackEvent("vip_purchased", params);
        // The first line under this tag holds the event name, a space, and then each bundle entry
        // as key=value.
        assertEquals("vip_purchased plan=year", ShadowLog.getLogsForTag("Teemo").get(0).msg);

        AbTestProvider abTest = manager.getAbTestProvider();
        assertTrue(abTest.isEnabled());
        // The space after the comma is dropped, so "12, 34" joins back as "12,34".
        abTest.applyCodes("12, 34");
        assertEquals("12,34", abTest.getAbCodes().joinCodes());
    }
}
