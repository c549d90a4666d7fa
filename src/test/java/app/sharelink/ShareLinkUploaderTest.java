/*
 * Starts a MaterialServer on a temporary folder, points ApiClient at it, and runs the
 * ShareLinkUploader singleton on three paths, one of which does not exist. The loop sleeps and
 * idles the main looper until the listener records a link or a failure, or until the Workers
 * deadline passes. finally puts the previous host back and stops the server, whatever the outcome.
 * The second test gives only a missing file and checks that the call returns false and leaves the
 * uploader not uploading.
 */
package app.sharelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;
import testenv.Workers;

/** The queued pictures are uploaded one by one to the API host, then their addresses are posted for one share link. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkUploaderTest {

    /**
     * Each test gets a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uploadsEachPictureThenReturnsOneLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        File data = folder.newFolder("data");
        // Served files sit at their request paths: v1/upload answers each picture upload, and
        // v1/setSharePics answers with the share link.
        new File(data, "v1").mkdirs();
        write(new File(data, "v1/upload"), "{\"url\":\"http://localhost/pic.png\",\"nonce\":\"n\"}");
        write(new File(data, "v1/setSharePics"), "{\"url\":\"http://localhost/s?id=7\"}");
        // Port 0 lets the system pick a free port; getUrl then gives the address to use.
        MaterialServer server = new MaterialServer(data, 0).start();
        // The previous host is kept so finally can restore it for other tests.
        String host = ApiClient.getHost();
        ApiClient.setHost(server.getUrl());
        List<String> links = new ArrayList<>();
        // Filled by the listener; the wait loop stops as soon as either list has an entry.
        List<Integer> failures = new ArrayList<>();
        try {
            ShareLinkUploader uploader = ShareLinkUploader.getInstance();
            uploader.setListener(new ShareLinkUploader.ShareListener() {
                @Override
                public void onSuccess(String shareLink, int picSize) {
                    links.add(shareLink + " " + picSize);
                }

                @Override
                public void onFailure(int picSize) {
                    failures.add(picSize);
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            // A cache path that is never written, placed between two real pictures.
            String missing = new File(context.getCacheDir(), "missing.png").getPath();
            // true here means the upload started, since at least one of the files exists.
            assertTrue(uploader.startUpload(Arrays.asList(picture(context, "a.png"), missing, picture(context, "b.png"))));

            long end = Workers.deadline();
            while (links.isEmpty() && failures.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // picSize is 2, counting only the two pictures that exist. The served link gains
            // "&language=en" after its "?id=7".
            assertEquals(Arrays.asList("http://localhost/s?id=7&language=en 2"), links);
            // Exactly two uploads, none for the missing path, then one setSharePics post, in that
            // order.
            assertEquals(Arrays.asList("POST /v1/upload", "POST /v1/upload", "POST /v1/setSharePics"), server.getRequests().stream()
                    .filter(r -> r.contains("/v1/upload") || r.contains("/v1/setSharePics")).collect(Collectors.toList()));
        } finally {
            ApiClient.setHost(host);
            server.stop();
        }
    }

    @Test
    public void aCallWithNothingToUploadLeavesItFree() {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        ShareLinkUploader uploader = ShareLinkUploader.getInstance();
        // With only a missing file, the call returns false and the singleton is not left in the
        // uploading state.
        assertFalse(uploader.startUpload(Arrays.asList(new File(folder.getRoot(), "missing.png").getPath())));
        assertFalse(uploader.isUploading());
    }

    /**
     * Writes an 8 by 8 red PNG into the cache directory and returns its path.
     */
    private static String picture(Context context, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Writes the text as UTF-8, replacing any existing content.
     */
    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
