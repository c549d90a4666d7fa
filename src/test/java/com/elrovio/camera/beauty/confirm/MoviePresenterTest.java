package com.elrovio.camera.beauty.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elrovio.album.provider.ImageInfo;
import com.elrovio.album.viewmodel.SelfieAlbumViewModel;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testenv.Workers;

/**
 * A movie-mode pick in the album hands its photo to the legacy movie presenter, which blurs it (the original
 * comes with the first result) and saves the result in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePresenterTest {

    /** The dialog side of the contract, as the presenter calls it. */
    static class RecordingView implements MovieDialogContracts.MovieDialogPresenter {
        Bitmap original;
        Bitmap effect;
        Boolean saving;
        boolean failed;

        public void showToast(String message) { }
        public void hideWaiting() { }
        public void showSaving(boolean saving) { this.saving = saving; }
        public void showWaiting() { }
        public void onProcessFailed() { failed = true; }
        public void showOriginal(Bitmap b) { original = b; }
        public void showEffect(Bitmap b) { effect = b; }
        public void onSaveLater() { }
        public void showProcessing(boolean processing) { }
        public void showIapDialog() { }
        public void openResult(SelfiePhotoData photoData, boolean isFullScreen, boolean isVerticalCapture, ThumbnailHolder thumbnailHolder) { }
        public void onSaveFailed() { failed = true; }
    }

    @After
    public void tearDown() {
        Workers.finish();
    }

    /** Hands a 120x90 album photo, written under the given name, to the movie camera's album pick. */
    private static void submitMoviePick(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        File photo = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CameraParamsModel params = new CameraParamsModel();
        params.setCameraMode(3);
        new SelfieAlbumViewModel(app).submitPhoto(new ImageInfo(1, photo.getPath(), Uri.fromFile(photo), 0, 120, 90),
                params, new FilterParamsModel());
    }

    @Test
    public void albumPhotoIsBlurredAndSavedInTheBackground() throws Exception {
        submitMoviePick("movie_pick.jpg");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingView view = new RecordingView();
        MoviePresenter presenter = new MoviePresenter(activity, view);
        assertTrue(presenter.onCreate());
        presenter.startBlur();
        Workers.await(() -> view.effect != null || view.failed);
        assertFalse(view.failed);
        assertNotNull(view.original);

        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        int before = count(saveDir);
        presenter.setMode(0);
        // The fast path tells the page at once and saves from the queue.
        assertEquals(Boolean.FALSE, view.saving);
        assertTrue(presenter.isSaved());
        Workers.await(() -> count(saveDir) > before);
        assertEquals(before + 1, count(saveDir));
    }

    @Test
    public void writtenSaveIsNotReportedAsFailed() throws Exception {
        submitMoviePick("movie_model_pick.jpg");

        MovieConfirmViewModel model = new MovieConfirmViewModel(RuntimeEnvironment.getApplication());
        model.reset();
        model.initSession();
        model.beginSave();
        Workers.await(() -> model.getResultBitmap().getValue() != null);
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        String[] listed = saveDir.list();
        List<String> before = listed == null ? Collections.<String>emptyList() : Arrays.asList(listed);
        // Not a share source: saved on a worker, the outcome posted.
        model.saveMovie(2);
        Workers.await(() -> model.getSaveFailed().getValue() != null);
        assertEquals(Boolean.FALSE, model.getSaveFailed().getValue());
        // The photo saved here goes (names are by the second), so another test's save is counted as new.
        for (File file : saveDir.listFiles()) {
            if (!before.contains(file.getName())) file.delete();
        }
    }

    private static int count(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }
}
