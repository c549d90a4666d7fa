package com.elrovio.camera.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.elrovio.album.provider.ImageInfo;
import com.elrovio.album.viewmodel.SelfieAlbumViewModel;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;

import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * A photo the selfie album hands on (processed by the album's effect processor) opens the selfie confirm
 * screen; its edit button, tapped through the window, saves the photo and opens the editor on the saved file. Each pick
 * saves to its own file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfieConfirmActivityTest {

    /**
     * The save folder is one for the whole run, and saves are named by the wall clock's second: an earlier test's save
     * of this second would be overwritten unseen.
     */
    @Before
    public void setUp() {
        File[] left = new File(PathUtil.getSaveImagePath()).getParentFile().listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
    }

    @After
    public void tearDown() {
        Workers.finish();
    }

    /** The album's one view model (AlbumActivity keeps it from pick to pick). */
    private final SelfieAlbumViewModel album = new SelfieAlbumViewModel(RuntimeEnvironment.getApplication());

    /** A photo of one colour picked in the selfie album, handed on as the album does; the confirm screen it opens. */
    private ActivityController<SelfieConfirmActivity> open(int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        File picked = new File(app.getExternalFilesDir(null), "picked" + color + ".jpg");
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        album.submitPhoto(new ImageInfo(1, picked.getPath(), Uri.fromFile(picked), 0, 60, 80), new CameraParamsModel(),
                new FilterParamsModel());
        Activity albumScreen = Robolectric.buildActivity(Activity.class).setup().get();
        SelfieConfirmActivity.start(albumScreen, false, null, null);
        Intent next = shadowOf(albumScreen).getNextStartedActivity();
        assertEquals(SelfieConfirmActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SelfieConfirmActivity> confirm = Robolectric.buildActivity(SelfieConfirmActivity.class, next).setup();
        Workers.finish();
        return confirm;
    }

    @Test
    public void eachAlbumPickSavesToItsOwnFile() throws Exception {
        ActivityController<SelfieConfirmActivity> confirm = open(Color.RED);
        File first = save(confirm.get());
        // Back to the album, and the next pick, in a later second of the wall clock that names the saves.
        confirm.pause().stop().destroy();
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        confirm = open(Color.BLUE);
        File second = save(confirm.get());
        confirm.pause().stop().destroy();
        assertNotEquals(first, second);
        Bitmap kept = BitmapFactory.decodeFile(first.getPath());
        assertTrue(Color.red(kept.getPixel(30, 40)) > 200 && Color.blue(kept.getPixel(30, 40)) < 60);
    }

    /** Taps save; the file the save adds. */
    private static File save(SelfieConfirmActivity confirm) throws Exception {
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        List<String> before = saveDir.list() == null ? Arrays.asList() : Arrays.asList(saveDir.list());
        // The app's click guard drops a tap within a second of the last one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(confirm.findViewById(R.id.saveLoadingView));
        // The save runs on the app's workers, behind the start's tasks: a busy machine is given Workers' bound (a minute).
        for (long end = Workers.deadline(); System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (String name : saveDir.list() == null ? new String[0] : saveDir.list()) {
                if (!before.contains(name)) {
                    return new File(saveDir, name);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing saved");
    }

    @Test
    public void editSavesThePickedPhotoAndOpensTheEditor() throws Exception {
        SelfieConfirmActivity confirm = open(Color.RED).get();
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        List<String> before = saveDir.list() == null ? Arrays.asList() : Arrays.asList(saveDir.list());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(confirm.findViewById(R.id.edit_container));
        Intent editor = null;
        for (long end = Workers.deadline(); editor == null && System.currentTimeMillis() < end; ) {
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
