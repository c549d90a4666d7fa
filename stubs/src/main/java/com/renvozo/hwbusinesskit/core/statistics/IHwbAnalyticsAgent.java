// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// the analytics hook through which it reports ad events to the app.
package com.renvozo.hwbusinesskit.core.statistics;

import android.os.Bundle;

import java.util.Map;

public interface IHwbAnalyticsAgent {
    void logFirebaseEvent(String event);

    void logFirebaseEvent(String event, Bundle bundle);

    void logMtAnalytcisEvent(String event, int type);

    void logMtAnalyticsEvent(String event);

    void logMtAnalytcisEvent(String event, int type, Map<String, String> params);

    void logMtAnalyticsEvent(String event, Map<String, String> params);
}
