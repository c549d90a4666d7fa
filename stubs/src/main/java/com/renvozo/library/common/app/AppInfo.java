// Stand-in for the vendor common library's app information (com.renvozo.library.common.app.AppInfo): the
// installed version name of the running app.
package com.renvozo.library.common.app;

import com.renvozo.library.util.app.AppVersionUtil;

public final class AppInfo {

    private AppInfo() {
    }

    public static String getVersion() {
        return AppVersionUtil.getVersionName();
    }
}
