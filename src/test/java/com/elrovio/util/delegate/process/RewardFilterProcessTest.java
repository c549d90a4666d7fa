/*
 * Starts a reward process for filter 3 through a DelegateManager and records its dialog and reward
 * callbacks. Once the main looper drains, no rewarded video is available under Robolectric. The
 * log must then read show then hide with no reward entry, and the latest toast must be the
 * failed-to-load string.
 */
package com.elrovio.util.delegate.process;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.BillingHelper;
import com.elrovio.util.delegate.DelegateManager;
import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The reward process shows its wait dialog, and hides it with a toast when no rewarded video fills. */
@RunWith(RobolectricTestRunner.class)
public class RewardFilterProcessTest {

    @Test
    public void unfilledAdHidesDialogWithoutReward() {
        // Set before the activity is built, so anything that reads the global application during
        // setup finds it.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();

        new DelegateManager(activity).startProcess(new RewardFilterProcess(3) {
            @Override
            public void showOrHideDialog(boolean isShow) {
                events.add(isShow ? "show" : "hide");
            }

            @Override
            public void onVideoRewarded() {
                events.add("rewarded");
            }
        });
        // Runs the work posted to the main thread so the load failure, the hide and the toast all
        // happen before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("[show, hide]", events.toString());
        assertEquals(activity.getString(R.string.failed_to_load), ShadowToast.getTextOfLatestToast());
        // Clears the listener the process left on the shared BillingHelper singleton so it cannot
        // affect later tests.
        BillingHelper.INSTANCE.releaseListener();
    }
}
