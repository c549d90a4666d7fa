/*
 * Wraps the push SDK's setup and calls. Each call is skipped when the context is blocked, and its
 * exceptions are logged instead of thrown. initPush loads a signature-specific native library,
 * then sets flavor, country, language and server URL before starting the SDK asynchronously. The
 * country comes from the location saved by CountryLocator, and later changes reach the SDK through
 * bindCountry.
 */
package app.location;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.ActivityStateChecker;
import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.PushkitSettings;
import com.renvozo.pushkit.sdk.InitOptions;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;

import java.util.Locale;

/**
 * Description 推送帮助类
 */
public class PushHelper {

    /**
     * 获取推送通道
     */
    public static PushChannel getPushChannel(Context context) {
        // Returns null when blocked, so callers must handle a missing channel.
        if (ActivityStateChecker.isBlocked(context)) {
            return null;
        }
        return MeituPush.getPushChannel();
    }

    /**
     * 初始化推送
     */
    public static void initPush(final Context context) {
        try {
            // The library name follows the installed app's debuggable flag, not the build-type
            // helper used below. A load failure is only logged and setup continues; the inner
            // return is taken only if logging itself throws.
            ReLinker.loadLibrary(context, isDebuggable(context) ? "debug_sig" : "release_sig");
        } catch (Throwable throwable) {
            try {
                Debug.printStackTrace(throwable);
            } catch (Exception e) {
                Debug.printStackTrace(e);
                return;
            }
        }

        try {
            InitOptions options = new InitOptions();
            options.setFlavor(DeviceUtils.getFlavor(context));
            options.setCountry(DeviceUtil.getLocation(context).getCountry_code());

            options.setShowLog(true);

            // Only an Arabic or Persian default language sets an app language, replacing it with
            // English; other languages leave it unset.
            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language)) {
                Locale arLocal = new Locale("ar");
                Locale faLocal = new Locale("fa");
                if (language.equals(arLocal.getLanguage()) || language.equals(faLocal.getLanguage())) {
                    language = Locale.ENGLISH.getLanguage();
                    options.setAppLang(language);
                }
            }

            // The server URL is overridden only outside debug builds, with a slash appended to the
            // push host.
            if (!DeviceUtils.isDebug()) {
                PushkitSettings.getInstance().setServerUrl(ServerUrls.INSTANCE.getPushHost() + "/");
            }
            MeituPush.initAsync(options, DeviceUtils.isDebug());

            // The analytics prefix is bound as the GID only when non-empty.
            String gid = AnalyticsAgent.getEventPrefix();
            if (!TextUtils.isEmpty(gid)) {
                MeituPush.bindGID(gid);
            }
        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        }
    }

    /**
     * 设置默认小图标
     */
    public static void initSmallIcon(final Context context) {
        if (context == null) {
            return;
        }

        try {
            MeituPush.initContextAndSmallIcon(context, R.drawable.push);
        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        }
    }

    /**
     * True when FLAG_DEBUGGABLE is set in the application info; any exception while reading it
     * counts as not debuggable.
     */
    private static boolean isDebuggable(Context context) {
        try {
            return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * 上报push点击数
     */
    public static void reportMessageClick(Context context, PushInfo pushInfo, PushChannel channel) {
        if (ActivityStateChecker.isBlocked(context)) {
            return;
        }
        try {
            MeituPush.requestMsgClick(pushInfo, channel);
        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        }
    }

    /**
     * 绑定国家码
     */
    public static void bindCountry(Context context, String countryCode) {
        if (ActivityStateChecker.isBlocked(context)) {
            return;
        }
        try {
            MeituPush.bindCountry(countryCode);
        } catch (Exception ex) {
            Debug.printStackTrace(ex);
        }
    }

}
