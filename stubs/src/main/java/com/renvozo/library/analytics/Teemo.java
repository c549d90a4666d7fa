// Stand-in for the analytics SDK's entry point (com.renvozo.library.analytics.Teemo): no analytics service is
// reached; each tracked event goes to the log only.
package com.renvozo.library.analytics;

import android.util.Log;

import com.renvozo.library.analytics.sdk.observer.param.EventParam;

public final class Teemo {

    private static final String TAG = "Teemo";

    private Teemo() {
    }

    public static void trackEvent(String eventId, EventParam.Param... params) {
        trackEvent(0, 0, eventId, params);
    }

    public static void trackEvent(int type, int source, String eventId, EventParam.Param... params) {
        StringBuilder sb = new StringBuilder(String.valueOf(eventId));
        if (params != null) {
            for (EventParam.Param p : params) {
                sb.append(' ').append(p.key).append('=').append(p.value);
            }
        }
        Log.d(TAG, sb.toString());
    }
}
