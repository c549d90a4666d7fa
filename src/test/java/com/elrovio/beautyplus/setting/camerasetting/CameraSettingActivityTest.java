package com.elrovio.beautyplus.setting.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.SwitchButton;
import com.renvozo.library.camera.util.l;

import app.camera.settings.CameraSettings;
import app.camera.settings.PictureQualityPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 15: the camera settings switches store their flags; opened from the camera, it returns whether to mute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class CameraSettingActivityTest {

    @Test
    public void switchesStoreAndTurningSoundOffAsksToMute() {
        Application app = RuntimeEnvironment.getApplication();
        CameraSettings.setSoundTakePictureSetting(app, true);
        CameraSettings.setFastCapture(app, false);
        CameraSettings.setSaveOriginalImage(app, false);
        l.a(app, true);
        PictureQualityPrefs.setPictureQuality(app, 2);
        Intent intent = new Intent(app, CameraSettingActivity.class).putExtra("FROM_CAMERA", true);
        CameraSettingActivity activity = Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.setting_image_quality_higher),
                ((TextView) activity.findViewById(R.id.tv_image_quality)).getText().toString());

        int[] switches = {R.id.switch_fast_capture, R.id.switch_saveori, R.id.switch_front_camera_mirror, R.id.switch_takepicture_sound};
        for (int id : switches) {
            ((SwitchButton) activity.findViewById(id)).toggle();
        }
        assertTrue(CameraSettings.isFastCapture(app));
        assertTrue(CameraSettings.isSaveOriginalImage(app));
        assertEquals(false, l.f(app));
        assertEquals(false, CameraSettings.isSoundTakePictureEnabled(app));

        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(CameraSettingActivity.EXTRA_TURN_ON_MUTE, false));
    }
}
