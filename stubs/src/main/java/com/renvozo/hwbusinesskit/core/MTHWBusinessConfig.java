// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): its configuration. Values are kept so the app can read
// them back; no ad network is contacted.
package com.renvozo.hwbusinesskit.core;

import com.renvozo.hwbusinesskit.core.listener.AdSlotFilter;
import com.renvozo.hwbusinesskit.core.statistics.IHwbAnalyticsAgent;

import java.util.Map;

public class MTHWBusinessConfig {

    private static boolean debug;
    private static int equipmentType;
    private static String countryCode;
    private static boolean ccpaAgree = true;
    private static AdSlotFilter adSlotFilter;

    boolean useFormalAdId;
    int firebaseDefaultConfigCn;
    Map<String, Integer> adLayout;
    Map<String, String> platformAppKey;
    String channel;
    IHwbAnalyticsAgent analyticsAgent;
    boolean agreeGDPRProtocol;

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setEquipmentType(int type) {
        equipmentType = type;
    }

    public static int getEquipmentType() {
        return equipmentType;
    }

    public static void setCountryCode(String code) {
        countryCode = code;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static void setCCPAAgree(boolean agree) {
        ccpaAgree = agree;
    }

    public static boolean isCCPAAgree() {
        return ccpaAgree;
    }

    public static void setAdSlotFilter(AdSlotFilter filter) {
        adSlotFilter = filter;
    }

    public static class Builder {
        private final MTHWBusinessConfig config = new MTHWBusinessConfig();

        public Builder isDebug(boolean isDebug) {
            debug = isDebug;
            return this;
        }

        public Builder isUseFormalAdId(boolean formal) {
            config.useFormalAdId = formal;
            return this;
        }

        public Builder setFirebaseDefaultConfigCn(int xmlRes) {
            config.firebaseDefaultConfigCn = xmlRes;
            return this;
        }

        public Builder setAdLayout(Map<String, Integer> layouts) {
            config.adLayout = layouts;
            return this;
        }

        public Builder setPlatformAppKey(Map<String, String> keys) {
            config.platformAppKey = keys;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setHwbAnalyticsAgent(IHwbAnalyticsAgent agent) {
            config.analyticsAgent = agent;
            return this;
        }

        public Builder setAgreeGDPRProtocol(boolean agree) {
            config.agreeGDPRProtocol = agree;
            return this;
        }

        public Builder setAdSlotFilter(AdSlotFilter filter) {
            adSlotFilter = filter;
            return this;
        }

        public MTHWBusinessConfig build() {
            return config;
        }
    }
}
