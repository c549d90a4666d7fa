package com.elrovio.statistics;

import android.content.Context;

import com.renvozo.library.util.Debug.Debug;

import java.util.Map;

/**
 * Stand-in for the analytics reporting channel that MtAnalyticsAgent forwards to: the analytics
 * service is not rebuilt, so an event is written to the log (written by part 5 with the member it
 * calls; part 6 completes it).
 */
public final class BannerStats {

    private static final String TAG = "BannerStats";

    private BannerStats() {
    }

    public static void trackEventWithParams(Context context, String eventName, Map<String, String> params) {
        Debug.b(TAG, eventName + (params == null ? "" : " " + params));
    }
}
