package com.elrovio.camera.xcamera.cover.selfieConfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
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
import java.time.Duration;
import java.util.Collections;

/**
 * Job 69: the faces the detector finds in a shot reach the photo confirm page, whose AI beauty button is
 * marked as having a face (full strength) when one is supplied, and dimmed when none is. Tapped, it goes
 * on past its face check to the cloud AI beauty (its first-use guide, or the upload) with a face, and
 * says it needs one without.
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
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        return confirm.getView().findViewById(R.id.press_layout);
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
}
