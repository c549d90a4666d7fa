/*
 * Returns the device's Android ID through the IpStore application, or an empty string when the
 * application or the ID is missing.
 */
package com.renvozo.ipstore.utils;

import android.provider.Settings;

import com.renvozo.ipstore.IpStore;

/**
 * 设备标识：Android ID（取不到时为空串）。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceId() {
        // Without an application there is no content resolver to query.
        if (IpStore.getInstance().getApplication() == null) {
            return "";
        }
        String id = Settings.Secure.getString(IpStore.getInstance().getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
