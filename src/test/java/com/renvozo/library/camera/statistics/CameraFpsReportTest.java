/*
 * Feeds FpsStatisticsData eleven batches, each with output fps 30 and one render entry. It then
 * reports them through AbsBaseStatistics.report with a reporter that captures the event key and
 * parameters. The report must hold the fps, the batch count and the render average as strings, and
 * afterwards the data must have nothing pending and no stored entries.
 */
package com.renvozo.library.camera.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.camera.statistics.fps2.FpsStatisticsData;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** FPS batches are reported once enough of them piled up, as averages per key. */
@RunWith(RobolectricTestRunner.class)
public class CameraFpsReportTest {

    @Test
    public void reportsAveragesAfterElevenBatchesAndResets() {
        FpsStatisticsData data = new FpsStatisticsData();
        Map<String, String> sent = new HashMap<>();
        String[] sentKey = new String[1];
        // Only recordEventWithParams captures anything; the other two overrides ignore their
        // calls, so the checks show that report sends everything through that one.
        AbsBaseStatistics reporter = new AbsBaseStatistics() {
            @Override
            public void recordEvent(String key) {
            }

            @Override
            public void recordEventWithValues(String key, String k, String v) {
            }

            @Override
            public void recordEventWithParams(String key, Map<String, String> params) {
                sentKey[0] = key;
                sent.putAll(params);
            }
        };
        for (int i = 0; i < 11; i++) {
            Map<String, FpsSampler.AnalysisEntity> batch = new HashMap<>();
            FpsSampler.AnalysisEntity render = new FpsSampler.AnalysisEntity();
            // Batch i refreshes render with 10 + i, giving values 10 through 20 over the eleven
            // batches.
            render.refreshTime(10 + i);
            batch.put("render", render);
            data.onAnalysisReceived(30, batch);
        }
        // After eleven batches the data must count as pending, ready to report.
        assertTrue(data.hasPendingData());

        AbsBaseStatistics.report(data, new HashMap<>(), "camera_sdk_timecosuming", reporter, false, false, null);

        assertEquals("camera_sdk_timecosuming", sentKey[0]);
        assertEquals("30.0", sent.get("output_fps"));
        assertEquals("11", sent.get("output_fps_count"));
        // (10 + 11 + ... + 20) / 11 = 15
        assertEquals("15.0", sent.get("render"));
        // Reporting clears both the pending state and the stored entries.
        assertFalse(data.hasPendingData());
        assertTrue(data.getAnalysisEntities().isEmpty());
    }
}
