/*
 * Keeps the device level in settings and passes it to MTHWBusinessConfig.setEquipmentType, and
 * offers a small-screen check. syncDeviceLevel takes one of two paths. When settings ask for an
 * online-data reset, it applies a fixed level of 1; otherwise, if a_2.a passes, it requests config
 * from the URL chosen by getConfigUrl and applies the "level" entry of the returned device map.
 * Each applied level is saved, passed to the SDK, logged and reported as an analytics event.
 */
package com.elrovio.beautyplus.util;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.HeaderUtil;
import com.google.gson.annotations.SerializedName;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.c_2;

import java.util.List;
import java.util.Map;

/**
 * 设备等级相关
 */
public class DeviceLevelManager {
    public static final int REQUEST_CODE = 6603;

    /**
     * These three are built once, when the class initializes, from ApiClient.getHost(), so they
     * keep the host in effect at that moment. All share CONFIG_PATH's path and query.
     */
    public static final String BETA_PRE_CONFIG_URL = app.net.ApiClient.getHost() + "/extra/config?soft_id=104&api_ver=1";
    public static final String BETA_CONFIG_URL = app.net.ApiClient.getHost() + "/extra/config?soft_id=104&api_ver=1";
    public static final String PRE_CONFIG_URL = app.net.ApiClient.getHost() + "/extra/config?soft_id=104&api_ver=1";
    public static final String CONFIG_PATH = "/extra/config?soft_id=104&api_ver=1";

    /**
     * There are four cases. A test environment with e_2.e() true gives BETA_PRE_CONFIG_URL, and a
     * test environment alone gives BETA_CONFIG_URL. Outside a test environment, e_2.e() true gives
     * PRE_CONFIG_URL, and otherwise DeviceUtils.getApiHost plus CONFIG_PATH is used.
     */
    private String getConfigUrl() {
        String requestUrl;
        if (DeviceUtils.isTestEnvironment()) {
            if (com.renvozo.template.feedback.util.e_2.e()) {
                requestUrl = BETA_PRE_CONFIG_URL;
            } else {
                requestUrl = BETA_CONFIG_URL;
            }
        } else {
            if (com.renvozo.template.feedback.util.e_2.e()) {
                requestUrl = PRE_CONFIG_URL;
            } else {
                requestUrl = DeviceUtils.getApiHost(AppContextHolder.getContext()) + CONFIG_PATH;
            }
        }
        Debug.b("Domain: " + requestUrl);
        return requestUrl;
    }

    /**
     * 判断是否为小屏设备
     *
     * @return true 小屏    false 大屏
     */
    public static boolean isSmallScreen() {
        // True only if g_2.i() is at most 1024 and at least one of g_2.m() or g_2.l() is at most
        // 480. For example, 1024 with 720 and 480 gives true, while 2048 gives false whatever the
        // other two values are.
        long totalSize = com.renvozo.library.k.f.g_2.i();
        if (totalSize <= 1024L) {
            if (com.renvozo.library.k.f.g_2.m() <= 480 || com.renvozo.library.k.f.g_2.l() <= 480) {
                return true;
            }
        }
        return false;
    }

   public static boolean isDeviceLevelEnabled() {
    return true;
}

    public static boolean isDeviceLevelDisabled() {
        return false;
    }

    /**
     * Does nothing without an application context. The reset branch returns early, so no request
     * is sent on that call, and it clears the reset flag so the next call takes the server path.
     */
    public void syncDeviceLevel() {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        if (SettingPrefs.shouldResetOnlineData(AppContextHolder.getContext())) {
            int level = 1;
            SettingPrefs.setOnlineDeviceLevel(AppContextHolder.getContext(), level);
            SettingPrefs.setNeedResetOnlineData(AppContextHolder.getContext(), false);
            Debug.b("DeviceLevel", "setOnlineDeviceLevel level = " + level);
            MtAnalyticsAgent.logEventParam("device_model", "level", String.valueOf(level));
            MTHWBusinessConfig.setEquipmentType(level);
            return;
        }
        if (!com.renvozo.library.k.h.a_2.a(AppContextHolder.getContext())) {
            return;
        }
        // The request uses GET with the chosen URL and the common headers. Exceptions thrown while
        // submitting it are logged, and since callback b has an empty body, a failed request
        // leaves the stored level unchanged.
        com.renvozo.grace.http.d_2 request = new com.renvozo.grace.http.d_2("GET", getConfigUrl(), HeaderUtil.getCommonHeaders());
        try {
            com.renvozo.grace.http.b_2.c().a(request, new com.renvozo.grace.http.f.e_2() {
                @Override
                public void a(int statusCode, Map<String, List<String>> headers, String response) {
                    DeviceLevelResponse deviceLevel = (DeviceLevelResponse) c_2.a(response, DeviceLevelResponse.class);
                    // A null response object, data or device map skips the update. Within the map,
                    // only the "level" key is applied and all other keys are passed over.
                    if (deviceLevel != null && deviceLevel.data != null && deviceLevel.data.device != null) {
                        for (String k : deviceLevel.data.device.keySet()) {
                            if ("level".equals(k)) {
                                int level = deviceLevel.data.device.get(k);
                                SettingPrefs.setOnlineDeviceLevel(AppContextHolder.getContext(), level);
                                MTHWBusinessConfig.setEquipmentType(level);
                                Debug.b("DeviceLevel", "setOnlineDeviceLevel level = " + level);
                                MtAnalyticsAgent.logEventParam("device_model", "level", String.valueOf(level));
                            }
                        }
                    }

                }

                @Override
                public void b(com.renvozo.grace.http.d_2 request, Exception e) {

                }
            });
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    //gson 解析
    private static final class DeviceLevelResponse {

        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public String message;

        @SerializedName("data")
        public DeviceLevelResponse.DeviceLevelData data;

        /**
         * Holds the nested device object, whose integer values are keyed by name and read for
         * "level" above.
         */
        private static final class DeviceLevelData {
            @SerializedName("device")
            public Map<String, Integer> device;
        }
    }
}
