/*
 * Makes the task executor run inline so the filter's loads and saves finish before each assertion,
 * and restores the previous executor afterwards. Three filters share one preference file and key.
 * The first adds id 42 twice and keeps one copy, a fresh one reads 42 back, and a third loads
 * nothing once the stored timeout stamp is pushed past the window.
 */
package com.elrovio.beautyplus.adfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BasePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Reported ad ids are kept de-duplicated across loads, and dropped once the 24-minute window has passed. */
@RunWith(RobolectricTestRunner.class)
public class ExpiringAdFilterTest {

    @Test
    public void keepsIdsWithinTheWindowAndClearsThemAfter() {
        Context context = RuntimeEnvironment.getApplication();
        java.util.concurrent.Executor previous = TaskExecutor.getExecutor();
        // Runnable::run executes each task on the calling thread.
        TaskExecutor.setExecutor(Runnable::run);
        try {
            check(context);
        } finally {
            TaskExecutor.setExecutor(previous);
        }
    }

    private void check(Context context) {

        ExpiringAdFilter filter = new ExpiringAdFilter("ad_filter_test", "ids");
        filter.ensureLoaded(context);
        filter.addItem(context, 42);
        filter.addItem(context, 42);
        // The second add of 42 is ignored, leaving a single entry.
        assertEquals(Collections.singletonList(42), filter.getItems());

        ExpiringAdFilter reloaded = new ExpiringAdFilter("ad_filter_test", "ids");
        reloaded.ensureLoaded(context);
        assertEquals(Collections.singletonList(42), reloaded.getItems());

        BasePreferences.putLong(context, "ad_filter_test", ExpiringAdFilter.TIMEOUT_KEY,
                System.currentTimeMillis() - ExpiringAdFilter.TIMEOUT_MILLIS - 1000);
        ExpiringAdFilter expired = new ExpiringAdFilter("ad_filter_test", "ids");
        expired.ensureLoaded(context);
        assertTrue(expired.getItems().isEmpty());
    }
}
