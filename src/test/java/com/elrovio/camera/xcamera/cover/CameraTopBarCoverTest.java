/*
 * Drives the main camera screen through its views under Robolectric to check the top bar and the
 * album's movie-mode path. Each test starts from a camera activity built fresh in setUp, after
 * permissions and storage stats are in place, and tearDown drains the app's workers. The first
 * test checks flash, facing, ratio and back by reading view state and view models after each tap.
 * The second registers a fake media provider, seeds one photo, and then walks it from the album's
 * grid to its preview and pick. The result goes back to the camera, which opens the movie page,
 * and that page's Save opens the share page.
 */
package com.elrovio.camera.xcamera.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.album.AlbumActivity;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.beauty.confirm.MovieConfirmActivity;
import com.elrovio.camera.confirm.ConfirmState;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.selfieConfirm.ConfirmViewModel;
import com.elrovio.mypage.FakeMediaProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import testenv.Taps;
import testenv.Workers;

/**
 * The main camera's top bar, tapped through the window: flash, switch camera, the ratio (the preview's area and the next shot's
 * size) and back; the album, opened in the camera's mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTopBarCoverTest {

    /**
     * JUnit deletes this folder after each test; it holds the album's seeded photo.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private CameraNewActivity camera;

    @Before
    public void setUp() {
        // Granted before the activity is built, because setup() drives it straight through
        // creation and resume.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gives the external files directory 100,000 total, free and available blocks, so
        // free-space checks on it find room.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        camera = Robolectric.buildActivity(CameraNewActivity.class, new Intent(app, CameraNewActivity.class))
                .setup().get();
    }

    @After
    public void tearDown() {
        // Ends the camera's and the album's worker loads inside this test, so none of them spill
        // into the next test.
        Workers.finish();
    }

    @Test
    public void topBarSwitchesFlashFacingAndRatioAndCloses() {
        // The front camera's flash is its fill light.
        View flash = camera.findViewById(R.id.mIvFlash);
        Taps.tapLater(flash);
        assertTrue(flash.isSelected());
        // Switching to the rear camera drops the front camera's fill-light selection.
        Taps.tapLater(camera.findViewById(R.id.mIvSwitchCamera));
        assertFalse(camera.bpCameraViewModel.isFacingFront());
        assertFalse(flash.isSelected());

        // 4:3, then 1:1: the preview's area and the next shot follow.
        View preview = camera.findViewById(R.id.mMTCameraLayout);
        // The default ratio is 4:3, so a width of 480 gives a height of 640 (integer division).
        assertEquals(preview.getWidth() * 4 / 3, preview.getHeight());
        Taps.tapLater(camera.findViewById(R.id.mIvSwitchRatio));
        // Idled so the new ratio's layout pass runs before the preview is measured.
        ShadowLooper.idleMainLooper();
        assertEquals(preview.getWidth(), preview.getHeight());
        Taps.tapLater(camera.findViewById(R.id.cb));
        // The shot's data sits in the activity's confirm view model; a 1:1 ratio means its width
        // equals its height.
        SelfiePhotoData shot = ViewModelProviders.of(camera).get(ConfirmViewModel.class).getPhotoDataLiveData().getValue();
        assertEquals(shot.getWidth(), shot.getHeight());
        // The confirm state goes on the default bus, and the idle lets its handlers run before
        // Back is tapped.
        EventBus.getDefault().post(new ConfirmState(0, true));
        ShadowLooper.idleMainLooper();

        Taps.tapLater(camera.findViewById(R.id.mIvBack));
        assertTrue(camera.isFinishing());
    }

    /**
     * In movie mode the album's pick goes to the movie processing, the album returns to the camera and the
     * camera opens the movie page on the processed photo; its Save writes that photo and opens the share page.
     */
    @Test
    public void albumPickInMovieModeIsShownAndSavedOnTheMoviePage() throws Exception {
        // Routes MediaStore queries and the insert below to the fake provider, so the album lists
        // only this photo.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // The parent folder and the bucket values below both use the name "Camera".
        File photo = new File(folder.newFolder("Camera"), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60x80 solid red JPEG at quality 90; assertRed later checks these sizes and the red
            // color.
            Bitmap red = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getPath());
        values.put(MediaStore.Images.Media.BUCKET_ID, "camera");
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        ViewGroup tabs = camera.findViewById(R.id.cst);
        // Child 2 of the mode strip is the movie tab used here.
        Taps.tapLater(tabs.getChildAt(2));
        Taps.tapLater(camera.findViewById(R.id.mIvAlbumNew));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // The predicate idles the main looper on each check, so results the workers post back can
        // land while the test waits.
        Workers.await(() -> {
            ShadowLooper.idleMainLooper();
            return grid.getChildCount() == 1;
        });
        Taps.tapLater(grid.getChildAt(0));
        // The preview lists its image on a worker: the pick is tapped once the preview shows it.
        Workers.await(() -> {
            ShadowLooper.idleMainLooper();
            ViewPager preview = album.findViewById(R.id.album_pager);
            return preview != null && preview.getAdapter().getCount() == 1;
        });
        Taps.tapLater(album.findViewById(R.id.press_image2));
        Workers.await(() -> {
            ShadowLooper.idleMainLooper();
            return album.isFinishing();
        });
        // Robolectric does not route results between separately built activities, so the album's
        // result is handed to the camera by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        shadowOf(camera).receiveResult(next, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Handling the pick makes the camera start the movie page next.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieConfirmActivity.class.getName(), page.getComponent().getClassName());
        MovieConfirmActivity movie = Robolectric.buildActivity(MovieConfirmActivity.class, page).setup().get();
        WaterMarkImageView shown = movie.findViewById(R.id.source_image_view);
        Workers.await(() -> {
            ShadowLooper.idleMainLooper();
            return shown.getFilterBitmap() != null;
        });
        assertRed(shown.getFilterBitmap());

        // Save opens the share page once the photo is written.
        Taps.tapLater(movie.findViewById(R.id.save_loading_view));
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the found fragment out of the lambda.
        Fragment[] share = new Fragment[1];
        Workers.await(() -> {
            ShadowLooper.idleMainLooper();
            share[0] = movie.getSupportFragmentManager().findFragmentByTag(BaseShareFragment.BASE_SHARE_FRAGMENT_TAG);
            return share[0] != null;
        });
        // The share page's arguments carry the written file's path, so the saved photo itself is
        // decoded and checked.
        assertRed(BitmapFactory.decodeFile(share[0].getArguments().getString(BaseShareFragment.EXTRA_SAVE_PIC_PATH)));
    }

    /** The pick's 60x80 red photo. */
    private static void assertRed(Bitmap bitmap) {
        assertEquals(60, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        // (30, 40) is the center pixel. JPEG compression shifts the channels, so the check uses
        // thresholds instead of exact 255 and 0.
        int pixel = bitmap.getPixel(30, 40);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }
}
