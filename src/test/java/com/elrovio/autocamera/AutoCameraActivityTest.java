/*
 * Follows one run from the mini-app into AutoCameraActivity. onFeatureClick with GroupPhoto must
 * start the camera. A single face given to MTFaceDetector during setup must return as state 1 with
 * that face's bounds, and a pause and resume must bring state 0. Tapping image_capture must then
 * save a non-empty file whose path arrives through getSavedPathLiveData.
 */
package com.elrovio.autocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.miniapp.MiniApp;
import com.elrovio.beautyplus.miniapp.MiniAppViewModel;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import testenv.Taps;
import testenv.Workers;

/** The mini-app's Group Photo opens the auto camera; its shutter, tapped through the window, captures
 * through the stand-in device and saves the photo. The camera's face detection on its preview frames
 * tracks the face a run supplies (its result is one face, with the face's box), and no face without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class AutoCameraActivityTest {

    @Test
    public void groupPhotoOpensCameraThatSavesTheShot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions, READ_MEDIA_IMAGES included, are granted before either
        // activity is built, so the run never hits a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // A plain FragmentActivity hosts MiniAppViewModel; the intent it starts is read back from
        // the shadow application and reused to build the camera.
        FragmentActivity miniApp = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ViewModelProvider(miniApp).get(MiniAppViewModel.class).onFeatureClick(3, MiniApp.forName("GroupPhoto"), miniApp, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCameraActivity.class.getName(), open.getComponent().getClassName());

        MTFaceFeature face = new MTFaceFeature();
        // Every coordinate lies between 0 and 1, and display is compared by equals with this same
        // RectF, so any change to the box fails.
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        // Faces are supplied only for the duration of setup and reset to null in finally, so the
        // frames after it, and any later test, see none.
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        ActivityController<AutoCameraActivity> opened;
        try {
            opened = Robolectric.buildActivity(AutoCameraActivity.class, open).setup();
        } finally {
            MTFaceDetector.supplyFaces(null);
        }
        AutoCameraActivity camera = opened.get();
        AutoCameraViewModel model = new ViewModelProvider(camera).get(AutoCameraViewModel.class);
        // The camera must be open before a result can exist, so that wait comes first.
        await(model::isCameraOpened);
        await(() -> model.getResultLiveData().getValue() != null);
        assertEquals(1, model.getResultLiveData().getValue().state);
        assertEquals(face.faceBounds, model.getResultLiveData().getValue().display);
        // The next preview frame (the camera paused and resumed) has none.
        opened.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, model.getResultLiveData().getValue().state);
        Taps.tap(camera.findViewById(com.elrovio.beautyplus.R.id.image_capture));
        await(() -> model.getSavedPathLiveData().getValue() != null);
        File saved = new File(model.getSavedPathLiveData().getValue());
        assertTrue(saved.length() > 0);
        // The save folder outlives one test in this JVM.
        saved.delete();
    }

    /**
     * Each round runs 50 ms of looper time, so delayed main-thread work fires, then sleeps 20 ms.
     * The final assertion makes a missed condition fail here with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = Workers.deadline(); !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
