package com.elrovio.camera.xcamera.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.elrovio.album.AlbumActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.confirm.ConfirmState;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.selfieConfirm.ConfirmViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import testenv.Taps;
import testenv.Workers;

/**
 * Job 54's top bar, tapped through the window: flash, switch camera, the album (job 47, in the camera's mode), the
 * ratio (the preview's area and the next shot's size) and back.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTopBarCoverTest {

    @After
    public void tearDown() {
        Workers.finish();
    }

    @Test
    public void topBarSwitchesFlashFacingAndRatioOpensTheAlbumAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();

        // The front camera's flash is its fill light.
        View flash = camera.findViewById(R.id.mIvFlash);
        Taps.tapLater(flash);
        assertTrue(flash.isSelected());
        Taps.tapLater(camera.findViewById(R.id.mIvSwitchCamera));
        assertFalse(camera.bpCameraViewModel.isFacingFront());
        assertFalse(flash.isSelected());

        // The album opens for the camera, with its mode (movie).
        ViewGroup tabs = camera.findViewById(R.id.cst);
        Taps.tapLater(tabs.getChildAt(2));
        Taps.tapLater(camera.findViewById(R.id.mIvAlbumNew));
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(AlbumActivity.FROM_SELFIE, album.getIntExtra(AlbumActivity.EXTRA_FROM, 0));
        assertEquals(CameraCaptureViewModel.MODE_MOVIE,
                ((CameraParamsModel) album.getSerializableExtra("EXTRA_CAMERA_PARAMS_MODEL")).getCameraMode());
        Taps.tapLater(tabs.getChildAt(0));

        // 4:3, then 1:1: the preview's area and the next shot follow.
        View preview = camera.findViewById(R.id.mMTCameraLayout);
        assertEquals(preview.getWidth() * 4 / 3, preview.getHeight());
        Taps.tapLater(camera.findViewById(R.id.mIvSwitchRatio));
        ShadowLooper.idleMainLooper();
        assertEquals(preview.getWidth(), preview.getHeight());
        Taps.tapLater(camera.findViewById(R.id.cb));
        SelfiePhotoData shot = ViewModelProviders.of(camera).get(ConfirmViewModel.class).getPhotoDataLiveData().getValue();
        assertEquals(shot.getWidth(), shot.getHeight());
        EventBus.getDefault().post(new ConfirmState(0, true));
        ShadowLooper.idleMainLooper();

        Taps.tapLater(camera.findViewById(R.id.mIvBack));
        assertTrue(camera.isFinishing());
    }
}
