/*
 * Checks that Logger drops calls below its level and sends the rest to android.util.Log under the
 * global tag joined directly to the per-call tag, where Robolectric's ShadowLog records them.
 */
package com.renvozo.debug;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The vendor logger prints at or above its level, under the global tag, through its writer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggerTest {

    @After
    public void reset() {
        // The level is static state, so it is put back to 4 after each test.
        Logger.setLevel(4);
    }

    @Test
    public void levelFiltersAndTagsAreJoined() {
        Logger.setTag("App");
        Logger.setLevel(4);
        ShadowLog.clear();

        Logger.debug("Net", "dropped");
        Logger.warn("Net", "kept");
        Logger.error("Net", "also kept");

        // Global tag "App" plus call tag "Net" gives "AppNet". At level 4 the debug call is
        // filtered out, leaving warn and error in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppNet");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("kept", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
    }
}
