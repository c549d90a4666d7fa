/*
 * Checks the filter RewardManager and the ArRewardManager, which are both singletons. The filter
 * store takes a comma-separated list of video ids, which is also saved to SettingPrefs, and a set
 * of rewarded ids that refresh clears. The AR store records a rewarded id together with a position
 * and drops it by that position.
 */
package com.elrovio.materialmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

/** The reward-unlock stores: which material ids rewarded videos may unlock, and which were unlocked. */
@RunWith(RobolectricTestRunner.class)
public class RewardManagerTest {

    @Test
    public void remembersVideoIdsAndRewardsUntilRefresh() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        RewardManager filters = RewardManager.getDefault();
        // The list "12,34" makes 12 and 34 video ids, and the same string is saved to SettingPrefs
        // unchanged, as checked below.
        filters.updateVideoIds(context, "12,34");
        filters.addRewardedId(34);

        assertTrue(filters.isVideoId(34));
        assertFalse(filters.isVideoId(56));
        assertTrue(filters.isRewarded(34));
        assertEquals("12,34", SettingPrefs.getRewardedVideoFilterThemes(context));
        // refresh clears the rewarded ids but keeps the video-id list: 34 is no longer rewarded,
        // while 12 is still a video id.
        filters.refresh(context);
        assertFalse(filters.isRewarded(34));
        assertTrue(filters.isVideoId(12));

        // An AR reward taken back by its position is no longer rewarded (no subscription here).
        ArRewardManager ars = ArRewardManager.getDefault();
        // Id 77 is recorded at position 2, and onRewardRemoved(2) then removes it by that
        // position, not by its id.
        ars.addVideoId(77, 2);
        assertTrue(ars.isRewarded(77));
        ars.onRewardRemoved(2);
        assertFalse(ars.isRewarded(77));
    }
}
