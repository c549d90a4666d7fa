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

    /** A photo with an AR material was saved, with the material, its filter and how it was picked. */
    public static void report(int faceCount, com.renvozo.template.bean.Filter filter, int materialId, int groupNumber,
                              boolean useArFilter, int bottomBarState, boolean fromReward, long materialLongId,
                              int clickGroup, boolean giphy, boolean arCore) {
        Debug.b(TAG, "ar photo saved: " + materialId + " (" + materialLongId + ") group=" + groupNumber
                + " clickGroup=" + clickGroup + " faces=" + faceCount
                + " filter=" + (filter == null ? 0 : filter.getFilterId()) + " arFilter=" + useArFilter
                + " bar=" + bottomBarState + " reward=" + fromReward + " giphy=" + giphy + " arCore=" + arCore);
    }

    /** The set of AR materials unlocked by rewarded videos changed. */
    public static void onRewardChanged() {
        Debug.b(TAG, "ar reward changed");
    }
}
