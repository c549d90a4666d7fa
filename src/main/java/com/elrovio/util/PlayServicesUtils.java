/*
 * Reports whether Google Play services can be used on this device.
 */
package com.elrovio.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {
    /**
     * 是否安装谷歌服务
     */
    public static boolean isPlayServicesAvailable(Context context) {
        // Only SUCCESS counts, so missing, disabled or outdated services all give false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
