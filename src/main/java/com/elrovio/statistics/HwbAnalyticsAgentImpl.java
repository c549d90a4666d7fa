/*
 * Adapts IHwbAnalyticsAgent onto this package's reporting. The one-argument logFirebaseEvent goes
 * to BannerStats with the app context, and the analytics event methods go to MtAnalyticsAgent.
 */
package com.elrovio.statistics;

import android.os.Bundle;

import app.context.AppContextHolder;

import com.renvozo.hwbusinesskit.core.statistics.IHwbAnalyticsAgent;

import java.util.Map;

public class HwbAnalyticsAgentImpl implements IHwbAnalyticsAgent {
    @Override
    public void logFirebaseEvent(String s) {
        BannerStats.trackEvent(AppContextHolder.getContext(), s);
    }

    @Override
    public void logFirebaseEvent(String s, Bundle bundle) {
    }

    @Override
    public void logMtAnalytcisEvent(String s, int i) {
        // Passes a null map, so trackEventWithParams falls through to trackEvent and sends the
        // name alone.
        logMtAnalytcisEvent(s, i, null);
    }

    @Override
    public void logMtAnalyticsEvent(String s) {
        MtAnalyticsAgent.trackEvent(s);
    }

    @Override
    public void logMtAnalytcisEvent(String s, int i, Map<String, String> map) {
        MtAnalyticsAgent.trackEventWithParams(s, map);
    }

    @Override
    public void logMtAnalyticsEvent(String s, Map<String, String> map) {
        MtAnalyticsAgent.trackEventWithParams(s, map);
    }
}
