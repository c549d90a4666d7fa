package com.elrovio.autocamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.miniapp.MiniApp;
import com.elrovio.beautyplus.miniapp.MiniAppViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import testenv.Taps;

/** Job 76: the mini-app's Group Photo opens the auto camera; its shutter, tapped through the window, captures
 * through the stand-in device and saves the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class AutoCameraActivityTest {

    @Test
    public void groupPhotoOpensCameraThatSavesTheShot() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity miniApp = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ViewModelProvider(miniApp).get(MiniAppViewModel.class).onFeatureClick(3, MiniApp.forName("GroupPhoto"), miniApp, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCameraActivity.class.getName(), open.getComponent().getClassName());

        AutoCameraActivity camera = Robolectric.buildActivity(AutoCameraActivity.class, open).setup().get();
        AutoCameraViewModel model = new ViewModelProvider(camera).get(AutoCameraViewModel.class);
        await(model::isCameraOpened);
        Taps.tap(camera.findViewById(com.elrovio.beautyplus.R.id.image_capture));
        await(() -> model.getSavedPathLiveData().getValue() != null);
        File saved = new File(model.getSavedPathLiveData().getValue());
        assertTrue(saved.length() > 0);
        // The save folder outlives one test in this JVM.
        saved.delete();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
