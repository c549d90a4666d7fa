package com.elrovio.advertisiting;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.common.BasePreferences;

/**
 * Keeps the ad configuration the ad SDK fetched remotely, for the ad slots to read on the next
 * request.
 */
public final class AdConfigApplier {

    private static final String PREFS = "ad_config";
    private static final String CONFIG_KEY = "remote_ad_config";

    private AdConfigApplier() {
    }

    public static void apply(Context context, String data) {
        if (context == null || TextUtils.isEmpty(data)) {
            return;
        }
        new BasePreferences(context, PREFS).putString(CONFIG_KEY, data);
    }
}
