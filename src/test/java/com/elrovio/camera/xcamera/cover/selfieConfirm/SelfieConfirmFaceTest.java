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
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.library.camera.MTCamera;

import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * Job 69: the faces the detector finds in a shot reach the photo confirm page, whose AI beauty button is
 * marked as having a face (full strength) when one is supplied, and dimmed when none is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieConfirmFaceTest {

    @After
    public void tearDown() {
        MTCamera.supplyFrame(null);
        MTFaceDetector.supplyFaces(null);
        Workers.finish();
    }

    /** Shoots a supplied frame with the shutter and returns the confirm page's AI beauty button. */
    private static View shootAndFindAiBeauty() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MTCamera.supplyFrame(jpeg.toByteArray());
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        Taps.tap(camera.findViewById(R.id.cb));
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        return confirm.getView().findViewById(R.id.press_layout);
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
    }

    @Test
    public void aShotWithNoFaceDimsAiBeauty() {
        View aiBeauty = shootAndFindAiBeauty();
        assertNull(aiBeauty.getTag());
        assertEquals(0.5f, aiBeauty.getAlpha(), 0f);
    }
}
