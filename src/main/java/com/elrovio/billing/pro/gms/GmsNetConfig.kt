/*
 * Supplies the billing library with its network settings. The ad, Appsflyer and Firebase ids are
 * read through SettingPrefs and the language through LanguageUtil, each from the shared app
 * context on every call. The server choice follows the build type.
 */
package com.elrovio.billing.pro.gms

import app.camera.settings.SettingPrefs
import app.context.AppContextHolder
import com.elrovio.util.DeviceUtils
import com.elrovio.util.LanguageUtil
import com.renvozo.global.billing.net.http.NetConfig
import com.renvozo.global.billing.net.http.NetConstants

class GmsNetConfig : NetConfig() {

    override fun getAdId(): String {
        return SettingPrefs.getAdid(AppContextHolder.getContext())
    }

    override fun getAppKey(): String {
        return "YOUR_APP_KEY"
    }

    override fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    override fun getLanguage(): String {
        return LanguageUtil.getLanguage(AppContextHolder.getContext())
    }

    override fun getAppsflyerId(): String {
        return SettingPrefs.getAppsflyerId(AppContextHolder.getContext())
    }

    override fun getFirebaseId(): String {
        return SettingPrefs.getFirebaseId(AppContextHolder.getContext())
    }

    /**
     * Any build where isDebugBuild returns true talks to DEV, and every other build talks to PRO.
     */
    override fun getServerType(): NetConstants.ServerType {
        return if (DeviceUtils.isDebugBuild()) {
            NetConstants.ServerType.DEV
        } else {
            NetConstants.ServerType.PRO
        }
    }
}
