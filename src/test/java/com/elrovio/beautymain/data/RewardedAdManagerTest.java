package com.elrovio.beautymain.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rewarded unlock in the editor: with no ad filled nothing is ready, and an unlock is
 * kept per reward id only once granted.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {

    @Test
    public void unfilledAdIsNotReadyAndRewardsAreKeptPerId() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        RewardedAdManager manager = RewardedAdManager.getInstance();
        manager.preloadAd();
        assertFalse(manager.isAdReady());

        assertFalse(manager.isRewarded(31));
        manager.setRewarded(31, true);
        assertTrue(manager.isRewarded(31));
        assertFalse(manager.isRewarded(45));
    }
}
