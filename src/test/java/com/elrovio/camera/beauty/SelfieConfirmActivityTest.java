package com.elrovio.camera.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;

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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job 71: a photo the selfie album hands on (processed by the album's effect processor) opens the selfie confirm
 * screen; its edit button, tapped through the window, saves the photo and opens the editor on the saved file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieConfirmActivityTest {

    @After
    public void tearDown() {
        Workers.finish();
    }

    private SelfieConfirmActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        File picked = new File(app.getExternalFilesDir(null), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // What the selfie album does with a picked photo (SelfieAlbumViewModel.submitPhoto, mode 0), then opens the
        // confirm screen.
        SelfiePhotoData data = SelfiePhotoData.createSelfieData(picked.getPath(), new CameraParamsModel(),
                new FilterParamsModel(), true);
        // The picked file's pixels (this test machine's JDK cannot decode a file under Robolectric).
        data.setGlOriBitmap(photo);
        SelfieEffectProcessor.create(true).process(data, null);
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SelfieConfirmActivity.start(album, false, null, null);
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(SelfieConfirmActivity.class.getName(), next.getComponent().getClassName());
        SelfieConfirmActivity confirm = Robolectric.buildActivity(SelfieConfirmActivity.class, next).setup().get();
        Workers.finish();
        return confirm;
    }

    @Test
    public void editSavesThePickedPhotoAndOpensTheEditor() throws Exception {
        SelfieConfirmActivity confirm = open();
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        List<String> before = saveDir.list() == null ? Arrays.asList() : Arrays.asList(saveDir.list());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(confirm.findViewById(R.id.edit_container));
        Intent editor = null;
        for (int i = 0; i < 150 && editor == null; i++) {
            // The save button's loading animation runs on the main clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            editor = shadowOf(confirm).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(editor);
        assertEquals(BeautyMainActivity.class.getName(), editor.getComponent().getClassName());
        File saved = new File(editor.getStringExtra("EXTRA_IMAGE_PATH"));
        assertTrue(saved.isFile());
        assertTrue(!before.contains(saved.getName()));
    }
}
