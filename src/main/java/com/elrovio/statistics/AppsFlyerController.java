/*
 * Sends analytics events to the AppsFlyer SDK after init has run, and counts photo saves so that
 * one event is reported when a user saves three photos within a week, or within the first day
 * after install. A static flag set by init gates every tracking path, so events sent before init
 * are dropped. The save counters are JSON records in SettingPrefs: each call reads one, updates it
 * and writes it back. During init the android_id is read through an AspectJ join point and
 * MethodAspect's around advice, which runs SecureSettingQuery, which calls getSecureSetting.
 */
package com.elrovio.statistics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.camera.settings.SettingPrefs;

import com.appsflyer.AppsFlyerLib;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.ActiveDayRecord;
import com.elrovio.beautyplus.hook.MethodAspect;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.library.util.Debug.Debug;

import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppsFlyerController {

    /**
     * Static description of the Settings.Secure.getString call site. The static block builds it
     * when the class loads, so it is ready before init passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart secureGetStringPart;

    /**
     * Set to true at the start of init, before any SDK setup, and not reset in the code shown. It
     * stays true even if setup throws, so tracking calls go ahead afterwards.
     */
    private static boolean initialized = false;

    static {
        prepareJoinPoints();
    }

    // init 中 Settings.Secure.getString 调用的切点信息
    private static void prepareJoinPoints() {
        Factory factory = new Factory("AppsFlyerController.java", AppsFlyerController.class);
        // Describes a "method-call" join point for Settings.Secure.getString(ContentResolver,
        // String), with parameters named resolver and name and a String return type.
        secureGetStringPart = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure",
                        "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 66);
    }

    /**
     * A rolling window starts at the first save. For example, saves on day 0, day 2 and day 5
     * reach count 3 and report once. A save more than 7 days after the record's timestamp starts a
     * new record with count 1.
     */
    public static void trackWeeklyPhotoSave(Context context) {
        if (ActivityStateChecker.isActivityFinishing(context)) return;
        if (!initialized) {
            //GDPR国外用户未接受权限。
            return;
        }
        ActiveDayRecord record;
        // An empty cache and JSON that parses to null both start a fresh record: count 1, not
        // reported, and the current time as the window start.
        String json = SettingPrefs.getOneDayActiveUserSaveCache(context);
        if(TextUtils.isEmpty(json)) {
            record = new ActiveDayRecord();
            record.timestamp = System.currentTimeMillis();
            record.count = 1;
            record.reported = false;
        } else {
            record = com.renvozo.webview.utils.c_2.a(json, ActiveDayRecord.class);
            if(record == null) {
                record = new ActiveDayRecord();
                record.timestamp = System.currentTimeMillis();
                record.count = 1;
                record.reported = false;
            } else {
                record.count += 1;
            }
        }
        // 超过一周了，重置
        if (System.currentTimeMillis() - record.timestamp > 7 * 24 * 60 * 60 * 1000) {
            record = new ActiveDayRecord();
            record.timestamp = System.currentTimeMillis();
            record.count = 1;
            record.reported = false;
        } else {
            // The reported flag makes the event fire at most once per window. Later saves keep
            // raising the count but send nothing until the window resets.
            if (record.count >= 3 && !record.reported) {
                trackEvent(context, "photo save 3 times_7days");
                record.reported = true;
            }
        }

        // Written back on every call that gets this far, so the updated count and flag persist
        // across saves.
        SettingPrefs.setOneDayActiveUserSaveCache(context, record);
        // Logged for each save that passes the finishing and init checks, whether or not the
        // threshold was reached.
        FacebookAgent.logFacebookEvent(context, "fb_photo_save");
    }

    /**
     * Passes null parameters. trackEventWithParams repeats the finishing check.
     */
    public static void trackEvent(Context context, String eventName) {
        if (ActivityStateChecker.isActivityFinishing(context)) return;
        trackEventWithParams(context, eventName, null);
    }

    /**
     * Has no checks of its own; trackEventWithParams does the finishing and init checks. The map
     * holds the single key/value pair.
     */
    public static void trackEvent(Context context, String eventName, String key, String value) {
        Map<String, Object> values = new java.util.HashMap<>(2);
        values.put(key, value);
        trackEventWithParams(context, eventName, values);
    }

    public static void trackEvent(Context context, String eventName, Map<String, String> params) {
        // Copies the String map into a HashMap<String, Object>, the value type the shared path
        // takes. A null map stays null.
        trackEventWithParams(context, eventName, params == null ? null : new java.util.HashMap<String, Object>(params));
    }

    /**
     * Every tracking overload ends here. The event is dropped if the context's activity is
     * finishing or init has not run. In debug mode the event name and values are also logged
     * before they go to the SDK.
     */
    public static void trackEventWithParams(Context context, String eventName, Map<String, Object> eventValues) {
        if (ActivityStateChecker.isActivityFinishing(context)) return;
        if (!initialized) {
            //GDPR国外用户未接受权限。
            return;
        }
        if (DeviceUtils.isDebugMode()) {
            Debug.h("AppsFlyerController", eventName + ":" + eventValues);
        }
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }

    /**
     * Safe to call more than once: a second call returns at once. The flag is set before the try,
     * so a failed setup still leaves tracking on and is never retried. Order: SDK init with the
     * key from resources, android_id through the aspect, further SDK configuration, startTracking,
     * then saving the AppsFlyer UID.
     */
    @SuppressLint("HardwareIds")
    public static void init(Application application) {
        if (initialized) {
            return;
        }
        Debug.h("GDPR", "初始化AppsFlyer。");
        initialized = true;
        try {
            AppsFlyerLib.getInstance().init(com.renvozo.library.k.d.b_2.h(R.string.AppsFlyer_key), null, application);
            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
            ContentResolver contentResolver = application.getContentResolver();
            // The runtime join point for getString(contentResolver, "android_id"). This and target
            // are null because the call is static.
            JoinPoint joinPoint = Factory.makeJP(secureGetStringPart, null, null, contentResolver, "android_id");
            MethodAspect aspect = MethodAspect.getInstance();
            // The order must match SecureSettingQuery.run, which casts index 0 to ContentResolver,
            // 1 to the setting name and 2 to the JoinPoint.
            Object[] state = {contentResolver, "android_id", joinPoint};
            // 经切面处理的 Settings.Secure.getString 调用
            appsFlyerLib.setAndroidIdData((String) aspect.aroundCallGetSecureAndroidID(new SecureSettingQuery(state).linkClosureAndJoinPoint(0)));
            AppsFlyerLib.getInstance().f(Locale.getDefault().getISO3Country());
            AppsFlyerLib.getInstance().a(application.getString(R.string.gcm_sender_id));
            AppsFlyerLib.getInstance().b(false);
            AppsFlyerLib.getInstance().startTracking(application);

            // Read after startTracking and saved so other code can get it from SettingPrefs.
            SettingPrefs.setAppsFlyerId(application, AppsFlyerLib.getInstance().getAppsFlyerUID(application));
        } catch (Exception e) {
            // An exception from any setup step skips the steps after it and is not rethrown.
            Debug.c(e);
        }
    }

    /**
     * Counts saves only within 24 hours (86,400,000 ms) of firstInstallTime. Saves after that
     * return before the cache is touched. This counter is never reset, so the event fires at most
     * once per install's first day.
     */
    public static void trackFirstDayPhotoSave(Context context) {
        if (ActivityStateChecker.isActivityFinishing(context)) return;
        if (!initialized) {
            //GDPR国外用户未接受权限。
            return;
        }
        if (context == null) {
            return;
        }
        try {
            ActiveDayRecord record;
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return;
            }
            // A missing package makes getPackageInfo throw NameNotFoundException, which the catch
            // below absorbs.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi == null) {
                return;
            }
            long firstTime = pi.firstInstallTime;
            if (System.currentTimeMillis() - firstTime > 24 * 60 * 60 * 1000) {
                return;
            }
            String json = SettingPrefs.getActiveUserSaveCache(context);
            if(TextUtils.isEmpty(json)) {
                record = new ActiveDayRecord();
                record.timestamp = System.currentTimeMillis();
                record.count = 1;
                record.reported = false;
            } else {
                record = com.renvozo.webview.utils.c_2.a(json, ActiveDayRecord.class);
                if(record == null) {
                    record = new ActiveDayRecord();
                    record.timestamp = System.currentTimeMillis();
                    record.count = 1;
                    record.reported = false;
                } else {
                    record.count += 1;
                }
            }

            // Same at-most-once rule as the weekly counter, using a separate cache entry.
            if (record.count >= 3 && !record.reported) {
                trackEvent(context, "photo save 3 times_1day");
                record.reported = true;
            }

            SettingPrefs.setActiveUserSaveCache(context, record);

        } catch (Exception e) {
            Debug.c(e);
        }
    }


    // 切面放行时实际执行的 Settings.Secure.getString
    static final String getSecureSetting(ContentResolver resolver, String name, JoinPoint joinPoint) {
        // Runs when the aspect lets the getString call proceed; reached through
        // SecureSettingQuery.run.
        return Settings.Secure.getString(resolver, name);
    }
}
