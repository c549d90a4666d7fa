package com.elrovio.statistics;

/**
 * MtAnalyticsAgent under the name the editors call it by; the log* names map onto its track* methods.
 */
public class AnalyticsAgent extends MtAnalyticsAgent {

    public static void logSimpleEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void logEventWithParam(String eventName, String key, String value) {
        trackEventKeyValue(eventName, key, value);
    }

    public static void logArPanelShow(int groupId, boolean selfieOrBeauty, boolean selfVideo) {
        trackArGroupShow(groupId, selfieOrBeauty, selfVideo);
    }
}
