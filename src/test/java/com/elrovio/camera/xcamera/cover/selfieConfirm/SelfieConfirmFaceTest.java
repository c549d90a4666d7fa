package com.elrovio.camera.xcamera.cover.selfieConfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.util.common.ClickGuard;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.library.camera.MTCamera;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

/**
 * The faces the detector finds in a shot reach the photo confirm page, whose AI beauty button is
 * marked as having a face (full strength) when one is supplied, and dimmed when none is. Tapped, it goes
 * on past its face check to the cloud AI beauty (its first-use guide, or the upload) with a face, and
 * says it needs one without. AI beauty's result is shown and saved at the slider's mix; a save lets the camera go on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelfieConfirmFaceTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private CameraNewActivity camera;

    @After
    public void tearDown() {
        MTCamera.supplyFrame(null);
        MTFaceDetector.supplyFaces(null);
        Workers.finish();
    }

    /** Shoots a supplied frame with the shutter and returns the confirm page's AI beauty button. */
    private View shootAndFindAiBeauty() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MTCamera.supplyFrame(jpeg.toByteArray());
        camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        Taps.tap(camera.findViewById(R.id.cb));
        return confirmPage().findViewById(R.id.press_layout);
    }

    private View confirmPage() {
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        return confirm == null ? null : confirm.getView();
    }

    /**
     * Taps AI beauty through the window once the shot's processing has ended, a second after the click guard's last
     * click (the guard is shared by the run's tests, whose clocks start over: it is asked once here).
     */
    private void tapAiBeauty(View aiBeauty) {
        Workers.finish();
        ClickGuard.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(aiBeauty);
    }

    @Test
    public void aShotWithAFaceOffersAiBeauty() {
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        View aiBeauty = shootAndFindAiBeauty();
        assertEquals("Has Face", aiBeauty.getTag());
        assertEquals(1f, aiBeauty.getAlpha(), 0f);

        tapAiBeauty(aiBeauty);
        Workers.await(() -> camera.getSupportFragmentManager().findFragmentByTag("AI_BEAUTY_DIALOG") != null
                || server.getRequests().contains("POST /v2/GaldaRix"));
    }

    @Test
    public void aShotWithNoFaceDimsAiBeauty() {
        View aiBeauty = shootAndFindAiBeauty();
        assertNull(aiBeauty.getTag());
        assertEquals(0.5f, aiBeauty.getAlpha(), 0f);

        tapAiBeauty(aiBeauty);
        assertEquals(camera.getString(R.string.need_face), ShadowToast.getTextOfLatestToast());
        assertNull(camera.getSupportFragmentManager().findFragmentByTag("AI_BEAUTY_DIALOG"));
    }

    /**
     * AI beauty's served result (green on the red shot): Ok at High shows it on the page and Save saves it; on the
     * next shot Low shows and saves a mix of the two. Each save closes the page.
     */
    @Test
    public void aiBeautyAtHighGivesTheServedResultAndAtLowAMix() throws Exception {
        Bitmap served = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        served.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(server.write("result.jpg", ""))) {
            served.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        server.write("v2/GaldaRix", "{\"results\":[{\"url\":\"" + server.getUrl() + "/result.jpg\"}]}");
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));

        int high = aiBeautyAndSave(shootAndFindAiBeauty(), 1f);
        assertTrue(Color.green(high) > 230 && Color.red(high) < 25);

        Taps.tapLater(camera.findViewById(R.id.cb));
        int low = aiBeautyAndSave(confirmPage().findViewById(R.id.press_layout), 0.2f);
        assertTrue(Color.red(low) > 120 && Color.green(low) > 25 && Color.green(low) < 120);
    }

    /**
     * Taps AI beauty (and the first-use guide's start), sets the served result's panel at the fraction of its slider,
     * taps Ok and Save; returns the colour at the photo's centre, which the panel and then the page show and the saved
     * photo holds alike.
     */
    private int aiBeautyAndSave(View aiBeauty, float fraction) throws Exception {
        View page = confirmPage();
        tapAiBeauty(aiBeauty);
        Fragment guide = camera.getSupportFragmentManager().findFragmentByTag("AI_BEAUTY_DIALOG");
        if (guide != null) {
            Taps.tapLater(guide.getView().findViewById(R.id.btn_start));
        }
        View panel = page.findViewById(R.id.constraint_root);
        Workers.await(() -> panel.getVisibility() == View.VISIBLE);
        tapAt(page.findViewById(R.id.seek_bar), fraction);
        View photo = page.findViewById(R.id.water_mark_image);
        int inPanel = centre(photo);
        Taps.tapLater(page.findViewById(R.id.auto_fit_text));
        assertEquals(View.GONE, panel.getVisibility());
        int colour = centre(photo);
        assertEquals(colour, inPanel);

        // The save folder is the app's, and saves are named by the second: this save is its only photo.
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        File[] left = saveDir.listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        Taps.tapLater(page.findViewById(R.id.saveLoadingView));
        Workers.await(() -> confirmPage() == null);
        Bitmap saved = BitmapFactory.decodeFile(saveDir.listFiles()[0].getPath());
        int savedColour = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertEquals(Color.red(colour), Color.red(savedColour), 12);
        assertEquals(Color.green(colour), Color.green(savedColour), 12);
        return colour;
    }

    /** After a plain Save the page goes on (it closes), and the camera takes the next shot to a new page. */
    @Test
    public void aPlainSaveClosesThePageAndTheNextShotOpensOne() {
        shootAndFindAiBeauty();
        Workers.finish();
        ClickGuard.isFastClick();
        Taps.tapLater(confirmPage().findViewById(R.id.saveLoadingView));
        Workers.await(() -> confirmPage() == null);

        Taps.tapLater(camera.findViewById(R.id.cb));
        assertNotNull(confirmPage());
    }

    private static int centre(View photo) {
        Bitmap shown = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(shown));
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** A finger's tap at the fraction of the view's width, at its middle height, through the window. */
    private static void tapAt(View view, float fraction) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + (view.getWidth() - 1) * fraction,
                    at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
