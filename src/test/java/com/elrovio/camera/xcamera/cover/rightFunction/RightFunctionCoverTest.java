/*
 * Checks that the camera's right side follows the makeup view model's open group. A
 * CameraNewActivity is set up with its permissions granted and storage stats registered, and its
 * NewMakeupViewModel is fetched. A lipstick material in group 78 is selected and its group set as
 * current, after which a style fragment tagged with the group id must be visible. Clearing the
 * current group must hide the fragment again. The main looper is idled after each change, because
 * the fragment changes only appear after queued work runs.
 */
package com.elrovio.camera.xcamera.cover.rightFunction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupViewModel;
import com.elrovio.camera.xcamera.cover.rightFunction.makupStyle.MakeupStyleFragment;

import testenv.Workers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Right covers: when the makeup tab opens a makeup group whose material is in use, the camera's right side
 * shows that group's style panel; closing the group hides it again.
 */
@RunWith(RobolectricTestRunner.class)
public class RightFunctionCoverTest {

    /**
     * Kept in a field so tearDown can reset it even when an assertion fails.
     */
    private NewMakeupViewModel makeup;

    /**
     * Resets the makeup selection and drains the background workers, so later tests start without
     * this test's state or pending work.
     */
    @After
    public void tearDown() {
        if (makeup != null) {
            makeup.reset();
        }
        Workers.finish();
    }

    @Test
    public void openGroupInUseShowsItsStylePanel() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera, audio and storage permissions up front, so setup does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers stats for the external files directory, so free-space checks there read 100
        // 000 blocks.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class, new Intent(app, CameraNewActivity.class))
                .setup().get();
        makeup = ViewModelProviders.of(camera).get(NewMakeupViewModel.class);

        // The material's group key and type are both 78, matching the group's online id.
        MakeupMaterial lipstick = new MakeupMaterial();
        lipstick.setOnlineId(7801);
        lipstick.setGroupKey(78);
        lipstick.setType(78);
        MakeupGroup group = new MakeupGroup();
        group.setOnlineId(78);
        group.getWrappers().add(lipstick);
        // What the makeup tab does: the material is picked, its group is the open one.
        makeup.setSelectedMakeup(lipstick);
        makeup.setCurrentGroup(group);
        ShadowLooper.idleMainLooper();
        // The fragment's tag is "Makeup_style" followed by the group's online id, 78.
        Fragment style = camera.getSupportFragmentManager().findFragmentByTag("Makeup_style78");
        assertTrue(style instanceof MakeupStyleFragment);
        assertTrue(style.isVisible());

        // A null group hides the same fragment instance; it is not removed.
        makeup.setCurrentGroup(null);
        ShadowLooper.idleMainLooper();
        assertFalse(style.isVisible());
    }
}
