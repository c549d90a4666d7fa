package com.elrovio.camera.xcamera.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.ArVideoConfirmActivity;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieConfirmFragment;
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieConfirmViewModel;
import com.elrovio.camera.xcamera.cover.selfieConfirm.SelfieConfirmFragment;

import testenv.Taps;
import testenv.Views;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.time.Duration;

/**
 * Tapped through the window: a movie-mode shot opens the movie confirm page, whose Save saves it; a
 * recorded video opens the video confirm screen, whose Save shows its word.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureCoverTest {

    private Application app;
    private CameraNewActivity camera;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        // The save folder is one for the whole run, and saves are named by the wall clock's second: an earlier test's
        // save of this second would be overwritten unseen.
        File[] left = new File(PathUtil.getSaveImagePath()).getParentFile().listFiles();
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        camera = Robolectric.buildActivity(CameraNewActivity.class, new Intent(app, CameraNewActivity.class))
                .setup().get();
    }

    @After
    public void tearDown() {
        // The camera's and the start's loads end here, not in the next test.
        Workers.finish();
    }

    private void pickMode(int mode) {
        ViewGroup tabs = camera.findViewById(R.id.cst);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (Integer.valueOf(mode).equals(tab.getTag())) {
                tap(tab);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void movieShotOpensMovieConfirmWhichSaves() {
        pickMode(CameraCaptureViewModel.MODE_MOVIE);
        tap(camera.findViewById(R.id.cb));
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        assertTrue(confirm instanceof MovieConfirmFragment);

        // The save folder is the app's (one for the whole run): count what this save adds.
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        int before = count(saveDir);
        // The page's click guard drops a tap within 300 ms of the shutter's.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The page makes its effect and saves on the app's workers, behind the start's tasks: Save is tapped once the
        // effect is made, and the test waits for the saved file.
        awaitMovieEffect();
        tap(confirm.getView().findViewById(R.id.save_loading_view));
        Workers.await(() -> count(saveDir) > before);
        assertEquals(before + 1, count(saveDir));
    }

    @Test
    public void recordedVideoOpensVideoConfirm() {
        pickMode(CameraCaptureViewModel.MODE_VIDEO);
        View shutter = camera.findViewById(R.id.cb);
        tap(shutter);
        tap(shutter);

        Intent confirm = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(ArVideoConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(new File(confirm.getStringExtra("path")).isFile());
        assertEquals(null, camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container));
        // The video confirm screen's Save shows its word.
        ArVideoConfirmActivity page = Robolectric.buildActivity(ArVideoConfirmActivity.class, confirm).setup().get();
        assertEquals(app.getString(R.string.confirm_save), Views.wordOver(page.findViewById(R.id.btn_save_and_back)));
    }

    /** The back key on the photo page closes the page, not the camera. */
    @Test
    public void backKeyClosesThePhotoPageNotTheCamera() {
        tap(camera.findViewById(R.id.cb));
        assertTrue(confirmPage() instanceof SelfieConfirmFragment);
        // The page keeps the keys while its effect loads.
        SelfieConfirmViewModel page = ViewModelProviders.of(confirmPage()).get(SelfieConfirmViewModel.class);
        Workers.await(() -> Boolean.FALSE.equals(page.getLoadingLiveData().getValue()));

        pressBack();
        assertNull(confirmPage());
        assertFalse(camera.isFinishing());
    }

    /**
     * An untouched movie page's Back closes it; on the next shot's page the back key closes the open flare
     * panel first, then the page, not the camera.
     */
    @Test
    public void movieBackAndBackKeyCloseThePageNotTheCamera() {
        pickMode(CameraCaptureViewModel.MODE_MOVIE);
        tap(camera.findViewById(R.id.cb));
        // The page takes Back once its effect is made (on the app's workers).
        awaitMovieEffect();
        tap(confirmPage().getView().findViewById(R.id.back_container));
        assertNull(confirmPage());

        tap(camera.findViewById(R.id.cb));
        awaitMovieEffect();
        View page = confirmPage().getView();
        tap(page.findViewById(R.id.flare_container));
        View flare = page.findViewById(R.id.rl_blur_container);
        assertEquals(View.VISIBLE, flare.getVisibility());
        pressBack();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, flare.getVisibility());
        assertTrue(confirmPage() instanceof MovieConfirmFragment);

        pressBack();
        assertNull(confirmPage());
        assertFalse(camera.isFinishing());
    }

    private void awaitMovieEffect() {
        MovieConfirmViewModel page = ViewModelProviders.of(confirmPage()).get(MovieConfirmViewModel.class);
        Workers.await(page::getEffectInitDone);
    }

    private Fragment confirmPage() {
        return camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
    }

    /** The back key, down and up, as the window hands it to the camera. */
    private void pressBack() {
        View window = camera.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** A tap through the window, a second after the last (the app's click guards drop quicker ones). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(view);
    }

    private static int count(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }
}
