/*
 * Runs AiEditorProcessActivity against local HTTP servers set as the AI quality URL. process
 * writes an answer file into a temporary folder and serves it with MaterialServer. It then opens
 * the editor on a red PNG in mode 1 and waits until the POST has arrived and AiEditorHelper no
 * longer reports processing. The tests then check the shown result and its save, the error dialog,
 * and a second upload after a 404. The last test uses a JDK HttpServer whose handler blocks on a
 * latch, so the answer arrives only while the wait dialog is open.
 */
package com.elrovio.aieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import localserver.MaterialServer;

import testenv.Taps;
import testenv.Workers;

/**
 * The AI editor uploads the picked photo to the cloud service (the local server) and shows the
 * image it returns, which the user can then save; an empty answer brings up the server-error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEditorProcessActivityTest {

    /**
     * Each process call takes a fresh folder from this rule, so the answer files of separate calls
     * never mix; JUnit deletes them after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A 64x64 ARGB_8888 bitmap of a single color: red is the uploaded photo, and green is the
     * image encoded into the server's answer.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Polls every 20 ms and idles the main looper each round, so posted LiveData values and
     * dialogs get delivered. It stops when the condition holds or the deadline passes, and never
     * fails by itself, so the callers' assertions report a timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = Workers.deadline(); !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the editor in restore mode (1) on a red photo. */
    private AiEditorProcessActivity openOnARedPhoto() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Mode 1 sends the upload to the AI quality URL, which each test points at its own server
        // before calling this.
        Intent intent = new Intent(app, AiEditorProcessActivity.class)
                .putExtra(AiEditorProcessActivity.EXTRA_IMAGE_PATH_KEY, photo.getPath())
                .putExtra(AiEditorProcessActivity.EXTRA_MODE_KEY, 1);
        return Robolectric.buildActivity(AiEditorProcessActivity.class, intent).setup().get();
    }

    /** Serves the answer (none: a 404) at the restore service's address and opens the editor on it (openOnARedPhoto). */
    private AiEditorProcessActivity process(String answer) throws Exception {
        File data = folder.newFolder();
        File service = new File(data, "v1/aiquality");
        service.getParentFile().mkdirs();
        // With a null answer no file is written, which the first call in
        // aPhotoIsStillUploadedAfterAFailedUpload relies on.
        if (answer != null) {
            Files.write(service.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        }
        MaterialServer server = new MaterialServer(data, 0).start();
        // Set before openOnARedPhoto, so the upload the activity starts goes to this server.
        ServerUrls.INSTANCE.setAiQualityUrl(server.getUrl() + "/v1/aiquality");
        AiEditorProcessActivity activity = openOnARedPhoto();
        // Waiting for a recorded request and for isProcessing to be false means the answer was
        // handled, not just sent. The idle that follows delivers whatever that handling posted to
        // the main thread.
        idleUntil(() -> !server.getRequests().isEmpty() && !AiEditorHelper.isProcessing());
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping before the check frees the server even when the check fails; the request log
        // can still be read afterwards.
        server.stop();
        // The request log is the failure message, so a missing POST shows what did arrive.
        assertTrue(server.getRequests().toString(), server.getRequests().contains("POST /v1/aiquality"));
        return activity;
    }

    @Test
    public void uploadsThePhotoShowsTheReturnedImageAndSavesIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 on one line, so it fits inside the JSON string without escaped
        // newlines.
        String base64 = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        AiEditorProcessActivity activity = process("{\"media_info_list\":[{\"media_data\":\"" + base64 + "\"}]}");
        // The result LiveData may still be empty when process returns, so it is awaited on its
        // own.
        idleUntil(() -> activity.viewModel.getResultImage().getValue() != null);

        Bitmap shown = activity.viewModel.getResultImage().getValue();
        assertTrue(shown != null && !shown.isRecycled());
        // The shown bitmap must be a different object from the decoded upload, not the same photo
        // passed through.
        assertNotSame(activity.viewModel.getDecodedImage().getValue(), shown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_button).getVisibility());

        AiEditorSaveView save = activity.findViewById(R.id.save_view);
        Taps.tap(save);
        // processDone stays null until saving ends; the test then needs TRUE together with the
        // SAVED status.
        idleUntil(() -> activity.viewModel.getProcessDone().getValue() != null);
        assertEquals(Boolean.TRUE, activity.viewModel.getProcessDone().getValue());
        assertEquals(AiEditorSaveView.SaveStatus.SAVED, save.getSaveStatus());
    }

    @Test
    public void anEmptyAnswerShowsTheServerErrorDialog() throws Exception {
        AiEditorProcessActivity activity = process("{\"media_info_list\":[]}");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ai_editor_process_fail)));
    }

    @Test
    public void aPhotoIsStillUploadedAfterAFailedUpload() throws Exception {
        // A 404 first, then an empty answer. The second call's own assertion proves a new POST
        // still reaches a server after the failed upload.
        process(null);
        process("{\"media_info_list\":[]}");
    }

    @Test
    public void anErrorThatArrivesUnderTheWaitDialogShowsOnceTheUserWaits() throws Exception {
        // The service answers only once the wait dialog is up.
        CountDownLatch answer = new CountDownLatch(1);
        // Binding the loopback address with port 0 takes any free port; getAddress().getPort()
        // below reads the chosen one.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Each request blocks until the latch is counted down, then answers with an empty
        // media_info_list, the same body the error-dialog test uses.
        server.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = "{\"media_info_list\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The pool runs the blocked handler on its own thread, not on the server's dispatcher
        // thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        ServerUrls.INSTANCE.setAiQualityUrl("http://localhost:" + server.getAddress().getPort() + "/v1/aiquality");
        AiEditorProcessActivity activity = openOnARedPhoto();
        // Waiting for isProcessing puts the upload in flight before the hint_text tap opens the
        // wait dialog.
        idleUntil(AiEditorHelper::isProcessing);
        Taps.tap(activity.findViewById(R.id.hint_text));
        View wait = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(contains(wait, activity.getString(R.string.ai_editor_remain_prompt)));

        // The latch is released only after the wait dialog is checked, so the error comes back
        // while that dialog is showing.
        answer.countDown();
        // A non-null status shows the answer was handled, so the server can stop with no delay.
        idleUntil(() -> activity.viewModel.getStatus().getValue() != null);
        server.stop(0);
        // The error dialog has to be the latest dialog only after the wait dialog's positive
        // button is tapped.
        Taps.tap(wait.findViewById(R.id.common_positive));
        assertTrue(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ai_editor_process_fail)));
    }

    /**
     * Depth-first check for a TextView with exactly this text anywhere in the tree.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
