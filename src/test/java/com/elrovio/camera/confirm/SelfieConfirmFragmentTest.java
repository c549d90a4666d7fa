/*
 * Hosts the confirm fragment in a bare FragmentActivity and feeds it a red 60 × 80 shot through
 * two channels: a registered GL effect task that reports its result, and the camera view model's
 * photo data. It then taps edit and polls until the editor activity is started. The started intent
 * must carry the photo data's save path, and a file must exist at that path.
 */
package com.elrovio.camera.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.R;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.camera.CameraViewModel;
import com.elrovio.camera.beauty.GlEffectTask;
import com.elrovio.camera.fastcapture.SelfiePhotoData;

import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The legacy photo confirm page (no host screen in the app) gets a shot the way the camera hands one on (a GL
 * effect task, then the activity's photo data); its edit button, tapped through the window, saves the photo and opens the
 * editor on the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieConfirmFragmentTest {

    @After
    public void tearDown() {
        Workers.finish();
    }

    @Test
    public void editSavesTheShotAndOpensTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted and ShadowStatFs gives the external files folder block
        // counts, so space checks on that folder report room to save.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelfieConfirmFragment confirm = new SelfieConfirmFragment();
        confirm.setArguments(new Bundle());
        // commitNow attaches the fragment and creates its view at once, so getView() is not null
        // when the test taps.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm).commitNow();

        Bitmap shot = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.RED);
        SelfiePhotoData data = new SelfiePhotoData();
        data.setWidth(60);
        data.setHeight(80);
        // The same bitmap is set as original, effect and screenshot, matching the width and height
        // set above.
        data.setGlOriBitmap(shot);
        data.setGlEffectBitmap(shot);
        data.setScreenShotBitmap(shot);
        GlEffectTask task = new GlEffectTask(data);
        // The order is: register the task, post the photo data to the view model, then report the
        // effect result.
        GlEffectTask.putInstance(task);
        new ViewModelProvider(host).get(CameraViewModel.class).getSelfiePhotoData().setValue(data);
        task.onEffectDone(shot);
        // Drains the workers so any work started by the effect result finishes before the tap.
        Workers.finish();

        // Advancing the main clock by a second lets the tap pass the app's one-second click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(confirm.getView().findViewById(R.id.edit_container));
        Intent editor = null;
        // Polls until Workers' deadline; each round advances the main looper 100 ms for queued
        // main-thread work, then sleeps 20 ms of real time so the save on the workers can
        // progress.
        for (long end = Workers.deadline(); editor == null && System.currentTimeMillis() < end; ) {
            // The save button's loading animation runs on the main clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            editor = shadowOf(host).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(editor);
        assertEquals(BeautyMainActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must open on exactly the path the save wrote into the photo data.
        assertEquals(data.getmSavePath(), editor.getStringExtra("EXTRA_IMAGE_PATH"));
        assertTrue(new File(data.getmSavePath()).isFile());
    }
}
