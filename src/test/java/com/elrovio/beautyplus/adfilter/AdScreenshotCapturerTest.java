/*
 * Runs a local material server whose data folder holds canned JSON replies for the screenshot
 * upload and status paths. It points the API client at that server and reports a 40x20 blue view.
 * The test polls the server's request log, idling the main looper between polls, until two
 * ad-report requests arrive or the worker deadline passes. It then checks that the upload came
 * first and that the status query carries the ad id from the upload reply. The API host is
 * restored and the server stopped in finally.
 */
package com.elrovio.beautyplus.adfilter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.net.ApiClient;
import localserver.MaterialServer;
import testenv.Workers;

/** Reporting an ad (the share page's ad report) uploads the ad's screenshot, then asks the status of that report. */
@RunWith(RobolectricTestRunner.class)
public class AdScreenshotCapturerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reportUploadsTheScreenshotThenAsksItsStatus() throws Exception {
        File data = folder.newFolder("data");
        File report = new File(data, "v1/ad_report");
        report.mkdirs();
        // The upload reply names ad 77, which the status query is expected to carry.
        Files.write(new File(report, "screenshot").toPath(), "{\"ad_id\":\"77\"}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(report, "status").toPath(), "{\"status\":1}".getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        // Saves the current host so the finally block can put it back for other tests.
        String host = ApiClient.getHost();
        ApiClient.setHost(server.getUrl());
        try {
            View ad = new View(RuntimeEnvironment.getApplication());
            ad.setBackgroundColor(Color.BLUE);
            // Lays the view out at 40x20 so it has a size to draw.
            ad.layout(0, 0, 40, 20);

            new AdScreenshotCapturer().captureAndReport(ad);

            long end = Workers.deadline();
            while (reports(server).size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // Runs posted main-thread work between polls, in case the report chain continues
                // from there.
                ShadowLooper.idleMainLooper();
            }
            assertEquals(Arrays.asList("POST /v1/ad_report/screenshot", "GET /v1/ad_report/status?ad_id=77"),
                    reports(server));
        } finally {
            ApiClient.setHost(host);
            server.stop();
        }
    }

    private static List<String> reports(MaterialServer server) {
        // Keeps only ad-report requests, in arrival order, dropping any other traffic to the
        // server.
        return server.getRequests().stream().filter(r -> r.contains("/v1/ad_report/")).collect(Collectors.toList());
    }
}
