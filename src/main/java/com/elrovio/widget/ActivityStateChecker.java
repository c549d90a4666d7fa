package com.elrovio.widget;

import android.app.Activity;
import android.content.Context;

/**
 * Checks before work that needs a live context (written by part 5 with the member the analytics
 * front calls; part 7 completes it).
 */
public final class ActivityStateChecker {

    private ActivityStateChecker() {
    }

    /** A missing context, or an activity that is finishing or destroyed, is invalid. */
    public static boolean isInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
