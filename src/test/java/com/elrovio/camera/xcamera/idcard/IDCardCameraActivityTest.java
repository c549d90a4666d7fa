/*
 * Each test opens IDCardCameraActivity with camera, audio and storage permissions granted, reads
 * the activity's IDCardViewModel, and polls with await until a camera state is reached. The
 * capture test waits for the camera to open, taps capture, waits for the OK button to show, taps
 * it, and checks that the RESULT_OK intent names a non-empty file. await advances the paused main
 * looper in small steps while also sleeping real time, because camera work finishes on other
 * threads and posts back.
 */
package com.elrovio.camera.xcamera.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import testenv.Taps;
import testenv.Workers;

/**
 * The ID-photo camera (IdCardProcess, request 306) takes a still through the stand-in device; OK saves it and returns saveUri
 * (both tapped through the window).
 * Its preview frame runs through the camera input to the preview's screen receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class IDCardCameraActivityTest {

    @Test
    public void captureThenOkReturnsSavedPhoto() throws InterruptedException {
        IDCardCameraActivity activity = open();
        IDCardViewModel model = new ViewModelProvider(activity).get(IDCardViewModel.class);
        await(model::isCameraOpened);

        Taps.tap(activity.findViewById(R.id.iv_capture));
        // The OK button may not be in the layout yet, so the null check comes first; isShown also
        // needs every ancestor to be visible.
        await(() -> activity.findViewById(R.id.id_card_ok) != null
                && activity.findViewById(R.id.id_card_ok).isShown());
        Taps.tap(activity.findViewById(R.id.id_card_ok));
        await(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A missing saveUri makes getStringExtra return null, and the File constructor then
        // throws; a path to no file gives a length of 0 and fails the check.
        File saved = new File(shadow.getResultIntent().getStringExtra("saveUri"));
        assertTrue(saved.length() > 0);
        saved.delete();
    }

    /** The preview's first frame on screen tells the camera's state callback, which marks the camera ready. */
    @Test
    public void previewFrameOnScreenMakesCameraReady() throws InterruptedException {
        IDCardViewModel model = new ViewModelProvider(open()).get(IDCardViewModel.class);
        // The value stays null until the first post, and Boolean.TRUE.equals treats that as not
        // ready.
        await(() -> Boolean.TRUE.equals(model.getReadyLiveData().getValue()));
    }

    private static IDCardCameraActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        return Robolectric.buildActivity(IDCardCameraActivity.class,
                new Intent(app, IDCardCameraActivity.class)).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each pass moves the main looper's clock 50 ms and sleeps 20 ms of real time, stopping at
        // the Workers deadline, which is compared against wall-clock time.
        for (long end = Workers.deadline(); !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a timeout fails here with the
        // message instead of passing unnoticed.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
