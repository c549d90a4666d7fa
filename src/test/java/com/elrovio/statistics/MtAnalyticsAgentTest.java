package com.elrovio.statistics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.renvozo.library.application.BaseApplication;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Events reach the analytics SDK through BannerStats with the "_bd" suffix; "ad_" events stay local.
 */
@RunWith(RobolectricTestRunner.class)
public class MtAnalyticsAgentTest {

    @Test
    public void forwardsEventsButKeepsAdEventsLocal() {
        // What the application does when it starts.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        MtAnalyticsAgent.trackEventKeyValue("ad_home_show", "ID", "7");
        AnalyticsAgent.logEvent("vip_show", "source", "home");

        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Teemo")) {
            sent.add(item.msg);
        }
        assertEquals("[vip_show_bd source=home]", sent.toString());
    }
}
