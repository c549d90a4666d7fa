/*
 * Builds a CoverContainer holding one TipsCover on a plain FragmentActivity, then drives the cover
 * only through view models taken from the activity's ViewModelProvider. A text-and-number pair
 * posted to TipsViewModel must appear in the tips text, and a video mode posted to
 * CameraCaptureViewModel must inflate the video-unsupported stub. The checks hold only if the
 * cover observes these same activity-scoped instances.
 */
package com.elrovio.camera.xcamera.cover.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel;
import com.elrovio.camera.xcamera.cover.CoverContainer;
import com.renvozo.library.application.BaseApplication;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The camera's tips cover shows posted hints and, without the video engine, the video-unsupported tip. */
@RunWith(RobolectricTestRunner.class)
public class TipsCoverTest {

    @Test
    public void showsTipsAndVideoUnsupportedHint() {
        // Set before the container or cover exists, so that anything they reach through
        // BaseApplication finds the test's application.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoverContainer container = new CoverContainer(activity);
        activity.setContentView(container);
        TipsCover cover = new TipsCover();
        container.init(activity, null, null).addCover(cover).build();

        ViewModelProvider provider = new ViewModelProvider(activity);
        provider.get(TipsViewModel.class).tipsLiveData().setValue(new Pair<>("Hold still", 1000L));
        // setValue delivers at once on the main thread; idling the looper then runs whatever the
        // cover posted in reply, before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Hold still", cover.mViewBinding.tvTips.getText().toString());
        assertEquals(View.VISIBLE, cover.mViewBinding.tvTips.getVisibility());

        // The stub stays uninflated until video mode is posted. No idle comes between that post
        // and the next check, so the inflation happens inside the observer call itself.
        assertFalse(cover.mViewBinding.tvNoSupportVideo.isInflated());
        provider.get(CameraCaptureViewModel.class).getCaptureModeEvent().setValue(CameraCaptureViewModel.MODE_VIDEO);
        assertTrue(cover.mViewBinding.tvNoSupportVideo.isInflated());
        assertEquals(View.VISIBLE, cover.mViewBinding.tvNoSupportVideo.getRoot().getVisibility());
    }
}
