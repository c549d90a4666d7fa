// Stand-in for the vendor kit's app information (com.renvozo.library.kit.app.AppInfo): the channel is the
// app's channel setting.
package com.renvozo.library.kit.app;

import com.elrovio.util.DeviceUtils;

public final class AppInfo {

    private AppInfo() {
    }

    public static String getChannel() {
        return DeviceUtils.getChannel(null);
    }
}
