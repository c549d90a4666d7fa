package com.elrovio.camera.beauty;

import java.util.HashSet;
import java.util.Set;

/**
 * Unlocks of the paid blur (movie) filters for this process: a rewarded video unlocks a filter until
 * the next save or leaving the album (reset), a purchase unlocks it for good.
 */
public class BlurRewardedVideoManager {

    private static final BlurRewardedVideoManager INSTANCE = new BlurRewardedVideoManager();

    private final Set<Integer> rewardedIds = new HashSet<>();
    private final Set<Integer> purchasedIds = new HashSet<>();

    public static BlurRewardedVideoManager getInstance() {
        return INSTANCE;
    }

    /** A reward video is offered only for a filter that is not unlocked yet. */
    public synchronized boolean canShowRewardedVideo(int filterId) {
        return !isUnlocked(filterId);
    }

    public synchronized void markRewarded(int filterId) {
        rewardedIds.add(filterId);
    }

    public synchronized void markPurchased(int filterId) {
        purchasedIds.add(filterId);
    }

    public synchronized boolean isUnlocked(int filterId) {
        return purchasedIds.contains(filterId) || rewardedIds.contains(filterId);
    }

    /** A reward is used up: saving or leaving drops every rewarded unlock; purchases stay. */
    public synchronized void reset() {
        rewardedIds.clear();
    }
}
