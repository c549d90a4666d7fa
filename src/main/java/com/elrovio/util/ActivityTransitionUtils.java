/*
 * Wraps Activity.overridePendingTransition with fixed platform animations and clears window
 * transitions. Each override affects only the activity's next pending transition, so it has to run
 * right after startActivity or finish.
 */
package com.elrovio.util;

import android.app.Activity;

/**
 * 页面切换动画。
 */
public final class ActivityTransitionUtils {

    private ActivityTransitionUtils() {
    }

    /** Fade in after startActivity. */
    public static void applyTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void applyEnterTransition(Activity activity) {
        applyTransition(activity);
    }

    /** Slide up from the bottom. */
    public static void applyBottomTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void applyNoTransition(Activity activity) {
        // Zero resource ids mean no animation for either the entering or the exiting screen.
        activity.overridePendingTransition(0, 0);
    }

    public static void overrideExitTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void finishTransition(Activity activity) {
        overrideExitTransition(activity);
    }

    public static void finishWithTransition(Activity activity) {
        // finish comes first so the override applies to the closing transition that finish starts.
        activity.finish();
        overrideExitTransition(activity);
    }

    /** Drops any shared-element transition state the activity keeps. */
    public static void cleanUp(Activity activity) {
        // null removes the window's shared-element enter and return transitions.
        activity.getWindow().setSharedElementEnterTransition(null);
        activity.getWindow().setSharedElementReturnTransition(null);
    }

    public static void detach(Activity activity) {
        // With both cleared, the window has no enter or exit content transition of its own.
        activity.getWindow().setEnterTransition(null);
        activity.getWindow().setExitTransition(null);
    }
}
