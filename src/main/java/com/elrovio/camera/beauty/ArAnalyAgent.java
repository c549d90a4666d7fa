package com.elrovio.camera.beauty;

import com.renvozo.library.util.Debug.Debug;

/**
 * AR sticker analytics (written by part 5 with the member the reward store calls; the camera part
 * completes it). The analytics service is not rebuilt: events go to the log.
 */
public final class ArAnalyAgent {

    private static final String TAG = "ArAnalyAgent";

    private ArAnalyAgent() {
    }

    /** An AR material was used in a saved photo (fromReward: unlocked by a rewarded video). */
    public static void reportUsage(int materialId, boolean fromReward, boolean saved) {
        Debug.b(TAG, "ar material used: " + materialId + " reward=" + fromReward + " saved=" + saved);
    }

    /** The set of AR materials unlocked by rewarded videos changed. */
    public static void onRewardChanged() {
        Debug.b(TAG, "ar reward changed");
    }
}
