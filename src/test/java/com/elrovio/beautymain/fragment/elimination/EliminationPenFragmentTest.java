package com.elrovio.beautymain.fragment.elimination;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rewarded unlock in the editor: with the remover's free uses spent on unpaid billing, a
 * granted reward lets one apply through and is used up by it; the next apply opens the subscription,
 * or with subscribing off the reward dialog, and leaves the tool open.
 */
@RunWith(RobolectricTestRunner.class)
public class EliminationPenFragmentTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void rewardUnlocksOneApply() throws Exception {
        EditorRun run = EditorRun.open(null);
        for (int i = 0; i < BeautyPrefs.MAX_FREE_TIME; i++) {
            BeautyPrefs.increaseUseCount("ELIMINATIONPEN_FREE_TIME");
        }
        int remover = BeautySubModuleEnum.Remover.getType();
        RewardedAdManager.getInstance().setRewarded(remover, true);

        run.tapMenu(BeautySubModuleEnum.Remover, false);
        run.settle();
        run.applyTool(R.id.ibtn_beauty_apply);
        assertNull(run.tool());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(RewardedAdManager.getInstance().isRewarded(remover));

        run.tapMenu(BeautySubModuleEnum.Remover, false);
        run.settle();
        run.applyLocked(R.id.ibtn_beauty_apply, "EliminationPen");
        assertNotNull(run.tool());
    }
}
