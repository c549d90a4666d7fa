/*
 * Keeps app-wide settings in one SETTING_PREFS store through a single cached BasePreferences, plus
 * one flag held only in memory. Most accessors go through the private getBoolean, setBoolean,
 * getInt, setInt, getLong, setLong, getString and setString helpers, which return the default or
 * skip the write when the Context is null. The remaining accessors call the no-argument getPrefs,
 * which supplies BaseApplication's Application. Public by-key methods read and write any key in
 * the same store, so their key strings share one namespace with the constants here. The last two
 * methods report enabled AB test codes through MtAnalyticsAgent.
 */
package app.camera.settings;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.beautyplus.data.ActiveDayRecord;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.BasePreferences;
import com.google.gson.Gson;
import com.renvozo.library.application.BaseApplication;

/**
 * 应用级设置：版本、首次启动、协议同意、各类开关与缓存。
 * 带 Context 的方法在 context 为空时返回未设置时的默认值；不带 Context 的方法使用 BaseApplication。
 */
public class SettingPrefs {
    /**
     * Public, so other classes can refer to the same store name.
     */
    public static final String PREF_NAME = "SETTING_PREFS";

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread.
     */
    private static final String VERSION_CODE_KEY = "VERSION_CODE";
    private static final String INSTALL_VERSION_CODE_KEY = "INSTALL_VERSION_CODE";
    private static final String NEW_VERSION_FIRST_RUN_KEY = "NEW_VERSION_FIRST_RUN";
    private static final String UPDATE_VERSION_FIRST_RUN_KEY = "UPDATE_VERSION_FIRST_RUN";
    private static final String WELCOME_PAGE_SHOWED_KEY = "WELCOME_PAGE_SHOWED";
    private static final String FIRST_RUN_TIME_KEY = "FIRST_RUN_TIME";
    private static final String FIRST_LAUNCH_TIME_STAMP_KEY = "FIRST_LAUNCH_TIME_STAMP";
    private static final String FIRST_TIME_SHOW_HOME_KEY = "FIRST_TIME_SHOW_HOME";
    private static final String NEW_USER_KEY = "IS_NEW_USER";
    private static final String AGREE_USER_PROTOCOL_KEY = "AGREE_USER_PROTOCOL";
    private static final String GDPR_AGREED_KEY = "GDPR_AGREED";
    private static final String IMAGE_EDIT_KEY = "HAS_IMAGE_EDIT";
    private static final String FEEDBACK_EDIT_KEY = "HAS_FEEDBACK_EDIT";
    private static final String SIMPLE_BEAUTY_FLAG_KEY = "SIMPLE_BEAUTY_FLAG";
    private static final String UNIFIED_PUSH_TOKEN_KEY = "UNIFIED_PUSH_TOKEN";
    private static final String USE_SETTING_LOCATION_KEY = "USE_SETTING_LOCATION";
    private static final String SP_KEY_SIM = "SP_KEY_SIM";
    private static final String REGION_SETTING_KEY = "REGION_SETTING";
    private static final String REWARDED_FILTER_THEMES_KEY = "REWARDED_VIDEO_FILTER_THEMES";
    private static final String REWARDED_ARS_KEY = "REWARDED_VIDEO_ARS";
    private static final String SAVE_ORIGINAL_KEY = "SAVE_ORIGINAL_ENABLED";
    private static final String CAMERA_STARTUP_TEST_USER_KEY = "CAMERA_STARTUP_TEST_USER";
    private static final String CAMERA_STARTUP_AVAILABLE_KEY = "CAMERA_STARTUP_AVAILABLE";
    private static final String CAMERA_STARTUP_ENABLED_KEY = "CAMERA_STARTUP_ENABLED";
    private static final String ONE_DAY_ACTIVE_SAVE_CACHE_KEY = "ONE_DAY_ACTIVE_USER_SAVE_CACHE";
    private static final String ACTIVE_SAVE_CACHE_KEY = "ACTIVE_USER_SAVE_CACHE";
    private static final String ACTIVE_STARTUP_CACHE_KEY = "ACTIVE_USER_STARTUP_CACHE";
    private static final String APPSFLYER_ID_KEY = "APPSFLYER_ID";
    private static final String FIREBASE_ID_KEY = "FIREBASE_APP_INSTANCE_ID";
    private static final String ADID_KEY = "ADID";
    private static final String RESTORE_PURCHASE_UPLOADED_KEY = "RESTORE_PURCHASE_DATE_UPLOADED";
    private static final String IAP_PROMOTIONS_PURCHASE_KEY = "IAP_PROMOTIONS_PURCHASE";
    private static final String PROMOTIONS_AVAILABLE_KEY = "PROMOTIONS_AVAILABLE";
    private static final String PURCHASE_TIMES_KEY = "PURCHASE_TIMES";
    private static final String FILTER_SOURCE_KEY = "FILTER_SOURCE";
    private static final String SHOW_DISCOUNT_KEY = "SHOW_DISCOUNT";
    private static final String STARTUP_FLAG_KEY = "STARTUP_FLAG";
    private static final String SHOW_MINIAPP_MESSAGE_KEY = "SHOW_MINIAPP_MESSAGE";
    private static final String PERMISSION_TIP_KEY = "PERMISSION_TIP";
    private static final String PERMISSION_TIP_INTERRUPTED_KEY = "PERMISSION_TIP_INTERRUPTED";
    private static final String PULLED_FB_DEEP_LINK_KEY = "PULLED_FB_DEEP_LINK";
    private static final String CRASH_TEST_KEY = "CRASH_TEST_ENABLED";
    private static final String CRASH_DEBUG_KEY = "CRASH_DEBUG";
    private static final String CAPTURE_STATE_KEY = "CAPTURE_STATE";
    private static final String SHARE_SOURCE_KEY = "SHARE_SOURCE";
    private static final String SHOW_GIPHY_KEY = "SHOW_GIPHY_WITH_NETWORK";
    private static final String CRASH_FEEDBACK_TYPE_KEY = "CRASH_FEEDBACK_TYPE";
    private static final String DEBUG_EFFECT_TOOL_KEY = "DEBUG_EFFECT_TOOL";
    private static final String DEBUG_EFFECT_KEY = "DEBUG_EFFECT_ENABLED";
    private static final String PRINT_FACE_INFOS_KEY = "PRINT_FACE_INFOS";
    private static final String CONFIRM_VIDEO_PATH_KEY = "CONFIRM_VIDEO_PATH";
    private static final String CONFIRM_PAGE_TYPE_KEY = "CONFIRM_PAGE_TYPE";
    private static final String CONFIRM_PAGE_STATE_KEY = "CONFIRM_PAGE_STATE";
    private static final String GL3_SUPPORT_KEY = "GL3_SUPPORT";
    private static final String SKIN_COLOUR_KEY = "SKIN_COLOUR";
    private static final String ONLINE_DEVICE_LEVEL_KEY = "ONLINE_DEVICE_LEVEL";
    private static final String NEED_RESET_ONLINE_DATA_KEY = "NEED_RESET_ONLINE_DATA";
    private static final String MAGNET_MODE_KEY = "MAGNET_MODE";
    private static final String SELFIE_CLICKED_KEY = "SELFIE_CLICKED";
    private static final String CCPA_SWITCH_KEY = "CCPA_SWITCH";
    private static final String TEST_FUNC_ENTRANCE_KEY = "TEST_FUNC_ENTRANCE";
    private static final String HIDE_SHUTTER_SOUND_TIPS_KEY = "HIDE_SHUTTER_SOUND_TIPS";
    private static final String MOVIE_BLUR_RED_KEY = "MOVIE_BLUR_RED";
    private static final String LOYAL_USER_KEY = "LOYAL_USER";
    private static final String LOYAL_ONE_DAY_PENDING_KEY = "LOYAL_ONE_DAY_PENDING";
    private static final String TRACK3_LOYAL_ACHIEVED_KEY = "TRACK3_LOYAL_ACHIEVED";
    private static final String APPSFLYER_LOYAL_USER_1DAY_KEY = "APPSFLYER_LOYAL_USER_1DAY";
    private static final String SHOW_BETA_TIPS_KEY = "SHOW_BETA_TIPS";
    private static final String MAKEUP_UPDATE_KEY = "MAKEUP_UPDATE_STRING";
    private static final String SHOW_HOME_NEW_SOFTWARE_KEY = "SHOW_HOME_NEW_SOFTWARE";
    private static final String CAMERA_AD_OPT_TYPE_KEY = "CAMERA_AD_OPT_TYPE";

    /**
     * Cached store shared by every method; stays null until the first getPrefs call.
     */
    private static BasePreferences prefs;
    /** 证件照等流程挂起中的启动：只在本进程内有效 */
    private static volatile boolean pendingStartup;

    /**
     * Lazy and synchronized: the first caller's Context creates the store, and every later call
     * gets that same instance whatever Context it passes.
     */
    private static synchronized BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }

    private static BasePreferences getPrefs() {
        // Builds the store from BaseApplication's Application only if it does not exist yet; after
        // that the argument is unused.
        return getPrefs(BaseApplication.getApplication());
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        // A null context returns defValue even when a value was stored earlier, because the null
        // check comes before the store is touched.
        return context == null ? defValue : getPrefs(context).getBoolean(key, defValue);
    }

    private static void setBoolean(Context context, String key, boolean value) {
        // A null context drops the write without any error, so the stored value stays as it was.
        if (context != null) {
            getPrefs(context).putBoolean(key, value);
        }
    }

    /**
     * The same null rule as the boolean pair, applied to int values; setInt below likewise skips
     * the write.
     */
    private static int getInt(Context context, String key, int defValue) {
        return context == null ? defValue : getPrefs(context).getInt(key, defValue);
    }

    private static void setInt(Context context, String key, int value) {
        if (context != null) {
            getPrefs(context).putInt(key, value);
        }
    }

    private static long getLong(Context context, String key) {
        // An unset key and a null context both give 0, so callers cannot tell them apart.
        return context == null ? 0L : getPrefs(context).getLong(key, 0L);
    }

    private static void setLong(Context context, String key, long value) {
        if (context != null) {
            getPrefs(context).putLong(key, value);
        }
    }

    private static String getString(Context context, String key) {
        // Returns null both for a null context and for a key that was never written.
        return context == null ? null : getPrefs(context).getString(key, null);
    }

    private static void setString(Context context, String key, String value) {
        if (context != null) {
            getPrefs(context).putString(key, value);
        }
    }

    // ---------------- 版本与首次启动 ----------------

    /** 上次记录的版本号，未记录时为 0（安装后首次启动） */
    public static int getVersionCode(Context context) {
        // A null context also reads 0, the same as a fresh install.
        return getInt(context, VERSION_CODE_KEY, 0);
    }

    public static int getLastVersionCode(Context context) {
        // Reads the same VERSION_CODE key; no separate value for a previous version is kept.
        return getVersionCode(context);
    }

    public static void updateVersionCode(Context context, int versionCode) {
        // Overwrites the key getVersionCode reads, so getVersionCode returns versionCode from now
        // on until the key is written again.
        setInt(context, VERSION_CODE_KEY, versionCode);
    }

    public static void setInstallVersionCode(Context context, int versionCode) {
        setInt(context, INSTALL_VERSION_CODE_KEY, versionCode);
    }

    public static void newVersionFirstRun(Context context, boolean firstRun) {
        setBoolean(context, NEW_VERSION_FIRST_RUN_KEY, firstRun);
    }

    public static boolean isNewVersionFirstRun(Context context) {
        // Defaults to false, so a null context and an unset key both report that this is not a
        // first run.
        return getBoolean(context, NEW_VERSION_FIRST_RUN_KEY, false);
    }

    public static void setUpdateVersionFirstRun(Context context, boolean firstRun) {
        setBoolean(context, UPDATE_VERSION_FIRST_RUN_KEY, firstRun);
    }

    public static boolean isWelcomePageShowed() {
        // Uses the store built from the Application, so it needs no Context; an unset key reads as
        // not shown.
        return getPrefs().getBoolean(WELCOME_PAGE_SHOWED_KEY, false);
    }

    public static void setWelcomePageShowed(boolean showed) {
        // Writes the same key isWelcomePageShowed reads, through the same Application-based store.
        getPrefs().putBoolean(WELCOME_PAGE_SHOWED_KEY, showed);
    }

    public static long getFirstRunTime(Context context) {
        return getLong(context, FIRST_RUN_TIME_KEY);
    }

    public static void setFirstRunTime(Context context, long time) {
        setLong(context, FIRST_RUN_TIME_KEY, time);
    }

    public static long getFirstLaunchTimeStamp(Context context) {
        return getLong(context, FIRST_LAUNCH_TIME_STAMP_KEY);
    }

    public static void setFirstLaunchTimeStamp(Context context, long time) {
        setLong(context, FIRST_LAUNCH_TIME_STAMP_KEY, time);
    }

    public static void setFirstTimeShowHome(Context context, boolean first) {
        setBoolean(context, FIRST_TIME_SHOW_HOME_KEY, first);
    }

    public static boolean isNewUser(Context context) {
        // Defaults to false, so a user is reported as new only after setNewUser(context, true).
        return getBoolean(context, NEW_USER_KEY, false);
    }

    public static void setNewUser(Context context, boolean newUser) {
        setBoolean(context, NEW_USER_KEY, newUser);
    }

    public static boolean isPendingStartup() {
        // Kept in a volatile static field, not in preferences, so it starts as false in each new
        // process; volatile makes a write on one thread visible to reads on other threads.
        return pendingStartup;
    }

    public static void setPendingStartup(boolean pending) {
        pendingStartup = pending;
    }

    public static void setStartupFlag(boolean flag) {
        getPrefs().putBoolean(STARTUP_FLAG_KEY, flag);
    }

    public static void setShowBetaTips(Context context, boolean show) {
        setBoolean(context, SHOW_BETA_TIPS_KEY, show);
    }

    public static void setMakeupUpdateString(Context context, String value) {
        setString(context, MAKEUP_UPDATE_KEY, value);
    }

    public static void setShowHomeNewSoftwareFlag(Context context, boolean show) {
        setBoolean(context, SHOW_HOME_NEW_SOFTWARE_KEY, show);
    }

    // ---------------- 协议与隐私 ----------------

    public static boolean isUserProtocolAgreed(Context context) {
        // Defaults to false: a null context and a user who never agreed both read as not agreed.
        return getBoolean(context, AGREE_USER_PROTOCOL_KEY, false);
    }

    public static boolean isUserProtocolNotAgreed(Context context) {
        // Plain negation, so a null context reads as not agreed here too.
        return !isUserProtocolAgreed(context);
    }

    public static void setAgreeUserProtocol(Context context, boolean agreed) {
        // The only writer of the protocol flag in this class; isUserProtocolAgreed,
        // isUserProtocolNotAgreed and isUserDatePrivacyAgree all read it.
        setBoolean(context, AGREE_USER_PROTOCOL_KEY, agreed);
    }

    /** 用户已同意协议后才允许读取隐私数据 */
    public static boolean isUserDatePrivacyAgree() {
        // Uses BaseApplication instead of a caller's Context, so code that has no Context can
        // still check the same protocol flag.
        return isUserProtocolAgreed(BaseApplication.getApplication());
    }

    public static void setGdprAgreed(Context context, boolean agreed) {
        setBoolean(context, GDPR_AGREED_KEY, agreed);
    }

    public static boolean isCcpaSwitch() {
        return getPrefs().getBoolean(CCPA_SWITCH_KEY, false);
    }

    public static void setCcpaSwitch(boolean open) {
        getPrefs().putBoolean(CCPA_SWITCH_KEY, open);
    }

    // ---------------- 编辑状态 ----------------

    /** 0 表示没有未保存的编辑 */
    public static int getImageEditCount(Context context) {
        // The value is an int, not a flag: whatever setHasImageEdit last stored comes back
        // unchanged.
        return getInt(context, IMAGE_EDIT_KEY, 0);
    }

    public static void setHasImageEdit(Context context, int state) {
        // Writing 0 makes getImageEditCount read the same as if nothing had been written.
        setInt(context, IMAGE_EDIT_KEY, state);
    }

    public static boolean hasFeedbackEdit(Context context) {
        return getBoolean(context, FEEDBACK_EDIT_KEY, false);
    }

    public static void setHasFeedbackEdit(Context context, boolean hasEdit) {
        setBoolean(context, FEEDBACK_EDIT_KEY, hasEdit);
    }

    /** 一键美颜强度，未保存时返回 defaultValue */
    public static int getSimpleBeautyFlag(Context context, int defaultValue) {
        // A null context also returns defaultValue, so the caller's default is the only fallback.
        return getInt(context, SIMPLE_BEAUTY_FLAG_KEY, defaultValue);
    }

    public static void setSimpleBeautyFlag(Context context, int value) {
        setInt(context, SIMPLE_BEAUTY_FLAG_KEY, value);
    }

    // ---------------- 地区与推送 ----------------

    public static String getUnifiedPushToken(Context context) {
        return getString(context, UNIFIED_PUSH_TOKEN_KEY);
    }

    public static boolean isUseSettingLocation(Context context) {
        return getBoolean(context, USE_SETTING_LOCATION_KEY, false);
    }

    public static void setUseSettingLocation(Context context, boolean use) {
        setBoolean(context, USE_SETTING_LOCATION_KEY, use);
    }

    /** 是否需要用 SIM 卡国家请求定位，默认需要 */
    public static boolean isSpKeySim(Context context) {
        // Unlike most flags here this one defaults to true, so an unset key and a null context
        // both answer true.
        return getBoolean(context, SP_KEY_SIM, true);
    }

    public static void setSpKeySim(Context context, boolean needSim) {
        setBoolean(context, SP_KEY_SIM, needSim);
    }

    public static String getRegionSetting(Context context) {
        return getString(context, REGION_SETTING_KEY);
    }

    // ---------------- 激励视频与购买 ----------------

    public static String getRewardedVideoFilterThemes(Context context) {
        // The ids are kept as one string exactly as the setter received them; nothing here splits
        // them.
        return getString(context, REWARDED_FILTER_THEMES_KEY);
    }

    public static void setRewardedVideoFilterThemes(Context context, String ids) {
        setString(context, REWARDED_FILTER_THEMES_KEY, ids);
    }

    public static String getRewardedVideoArs(Context context) {
        return getString(context, REWARDED_ARS_KEY);
    }

    public static void setRewardedVideoArs(Context context, String ids) {
        setString(context, REWARDED_ARS_KEY, ids);
    }

    public static boolean isRestorePurchaseDateUploaded(Context context) {
        return getBoolean(context, RESTORE_PURCHASE_UPLOADED_KEY, false);
    }

    public static void setRestorePurchaseDateUploaded(Context context, boolean uploaded) {
        setBoolean(context, RESTORE_PURCHASE_UPLOADED_KEY, uploaded);
    }

    public static void setIapPromotionsPurchase(Context context, boolean purchased) {
        setBoolean(context, IAP_PROMOTIONS_PURCHASE_KEY, purchased);
    }

    public static boolean isPromotionsAvailable(Context context) {
        // Defaults to true: promotions count as available until false is stored.
        return getBoolean(context, PROMOTIONS_AVAILABLE_KEY, true);
    }

    public static void setPromotionsAvailable(Context context, boolean available) {
        setBoolean(context, PROMOTIONS_AVAILABLE_KEY, available);
    }

    public static int getPurchaseTimes(Context context) {
        // setPurchaseTimes replaces the count instead of adding to it, so counting one more
        // purchase means reading, adding one and writing back, e.g. 2 becomes 3.
        return getInt(context, PURCHASE_TIMES_KEY, 0);
    }

    public static void setPurchaseTimes(Context context, int times) {
        setInt(context, PURCHASE_TIMES_KEY, times);
    }

    public static boolean isShowDiscount() {
        // Uses the Application-based store and reads false until setShowDiscount(true).
        return getPrefs().getBoolean(SHOW_DISCOUNT_KEY, false);
    }

    // ---------------- 统计 ID 与活跃记录 ----------------

    public static String getAppsflyerId(Context context) {
        return getString(context, APPSFLYER_ID_KEY);
    }

    public static void setAppsFlyerId(Context context, String id) {
        setString(context, APPSFLYER_ID_KEY, id);
    }

    public static String getFirebaseId(Context context) {
        return getString(context, FIREBASE_ID_KEY);
    }

    public static void setFirebaseAppInstanceId(Context context, String id) {
        setString(context, FIREBASE_ID_KEY, id);
    }

    public static String getAdid(Context context) {
        return getString(context, ADID_KEY);
    }

    public static String getOneDayActiveUserSaveCache(Context context) {
        // Returns the stored JSON text or null; turning it back into an ActiveDayRecord is left to
        // the caller.
        return getString(context, ONE_DAY_ACTIVE_SAVE_CACHE_KEY);
    }

    public static void setOneDayActiveUserSaveCache(Context context, ActiveDayRecord record) {
        // The record is stored as Gson JSON text, and the matching getter returns that text, not
        // an ActiveDayRecord.
        setString(context, ONE_DAY_ACTIVE_SAVE_CACHE_KEY, toJson(record));
    }

    public static String getActiveUserSaveCache(Context context) {
        return getString(context, ACTIVE_SAVE_CACHE_KEY);
    }

    public static void setActiveUserSaveCache(Context context, ActiveDayRecord record) {
        setString(context, ACTIVE_SAVE_CACHE_KEY, toJson(record));
    }

    public static String getActiveUserStartupCache(Context context) {
        return getString(context, ACTIVE_STARTUP_CACHE_KEY);
    }

    public static void setActiveUserStartupCache(Context context, ActiveDayRecord record) {
        setString(context, ACTIVE_STARTUP_CACHE_KEY, toJson(record));
    }

    private static String toJson(ActiveDayRecord record) {
        // A null record gives a null string, not the JSON text "null".
        return record == null ? null : new Gson().toJson(record);
    }

    public static boolean isLoyalUser(Context context) {
        // The loyal-user flags all default to false, and each setter writes only its own key.
        return getBoolean(context, LOYAL_USER_KEY, false);
    }

    public static void setLoyalUser(Context context, boolean loyal) {
        setBoolean(context, LOYAL_USER_KEY, loyal);
    }

    public static boolean isLoyalOneDayPending(Context context) {
        return getBoolean(context, LOYAL_ONE_DAY_PENDING_KEY, false);
    }

    public static void setLoyalOneDayPending(Context context, boolean pending) {
        setBoolean(context, LOYAL_ONE_DAY_PENDING_KEY, pending);
    }

    public static boolean hasTrack3LoyalAchieved(Context context) {
        return getBoolean(context, TRACK3_LOYAL_ACHIEVED_KEY, false);
    }

    public static void setHasTrack3LoyalAchieved(Context context, boolean achieved) {
        setBoolean(context, TRACK3_LOYAL_ACHIEVED_KEY, achieved);
    }

    public static void setAppsflyerLoyalUser1Day(Context context, boolean loyal) {
        setBoolean(context, APPSFLYER_LOYAL_USER_1DAY_KEY, loyal);
    }

    // ---------------- 相机 ----------------

    public static boolean isSaveOriginalEnabled(Context context) {
        return getBoolean(context, SAVE_ORIGINAL_KEY, false);
    }

    public static boolean isCameraStartupTestUser(Context context) {
        return getBoolean(context, CAMERA_STARTUP_TEST_USER_KEY, false);
    }

    /** 启动直接进相机功能是否开放 */
    public static boolean isCameraStartupAvailable(Context context) {
        return getBoolean(context, CAMERA_STARTUP_AVAILABLE_KEY, true);
    }

    public static boolean isCameraStartupEnabled(Context context) {
        return getBoolean(context, CAMERA_STARTUP_ENABLED_KEY, false);
    }

    public static void setCameraStartupEnabled(Context context, boolean enabled) {
        setBoolean(context, CAMERA_STARTUP_ENABLED_KEY, enabled);
    }

    /** 启动时是否直接进入相机：功能开放且用户打开了开关 */
    public static boolean isCameraStartup(Context context) {
        // On a fresh install this is true && false, which is false. It becomes true only after
        // setCameraStartupEnabled(context, true), and only while the available flag is unset or
        // true. A null context also gives false.
        return isCameraStartupAvailable(context) && isCameraStartupEnabled(context);
    }

    public static boolean shouldHideShutterSoundTips(Context context) {
        return getBoolean(context, HIDE_SHUTTER_SOUND_TIPS_KEY, false);
    }

    public static void setCaptureState(int state) {
        // Has no Context parameter, so it always writes through the Application-based store.
        getPrefs().putInt(CAPTURE_STATE_KEY, state);
    }

    public static void setShareSource(Context context, int source) {
        // Skipped on a null context, like setConfirmPageState, whereas the confirm-page setters
        // with no Context always write.
        setInt(context, SHARE_SOURCE_KEY, source);
    }

    public static boolean isShowGiphyWithNetwork() {
        return getPrefs().getBoolean(SHOW_GIPHY_KEY, false);
    }

    public static void setShowGiphyWithNetwork(boolean show) {
        getPrefs().putBoolean(SHOW_GIPHY_KEY, show);
    }

    public static void setConfirmVideoPath(String path) {
        getPrefs().putString(CONFIRM_VIDEO_PATH_KEY, path);
    }

    public static void setConfirmPageType(int type) {
        getPrefs().putInt(CONFIRM_PAGE_TYPE_KEY, type);
    }

    public static void setConfirmPageState(Context context, int state) {
        setInt(context, CONFIRM_PAGE_STATE_KEY, state);
    }

    /** GL3 支持情况，未检测时返回 defaultValue */
    public static boolean checkGl3Support(Context context, boolean defaultValue) {
        // A null context also yields defaultValue.
        return getBoolean(context, GL3_SUPPORT_KEY, defaultValue);
    }

    public static String getSkinColour(Context context) {
        return getString(context, SKIN_COLOUR_KEY);
    }

    public static int getOnlineDeviceLevel(Context context) {
        // Returns -1 when nothing is stored or the context is null, which sets that case apart
        // from any stored level of 0 or above.
        return getInt(context, ONLINE_DEVICE_LEVEL_KEY, -1);
    }

    public static void setOnlineDeviceLevel(Context context, int level) {
        setInt(context, ONLINE_DEVICE_LEVEL_KEY, level);
    }

    /** 默认需要重置，首次拉取到线上数据后置为 false */
    public static boolean shouldResetOnlineData(Context context) {
        // Defaults to true, so a null context also tells the caller to reset.
        return getBoolean(context, NEED_RESET_ONLINE_DATA_KEY, true);
    }

    public static void setNeedResetOnlineData(Context context, boolean reset) {
        // The only writer of this flag; storing false makes shouldResetOnlineData answer false
        // from then on.
        setBoolean(context, NEED_RESET_ONLINE_DATA_KEY, reset);
    }

    public static void setMovieBlurRed(Context context, boolean red) {
        setBoolean(context, MOVIE_BLUR_RED_KEY, red);
    }

    /** 每次冷启动重置相机页广告优化类型 */
    public static void resetCameraAdOptType(Context context) {
        if (context != null) {
            // Removes the key instead of writing a value, so the store has no CAMERA_AD_OPT_TYPE
            // entry afterwards.
            getPrefs(context).remove(CAMERA_AD_OPT_TYPE_KEY);
        }
    }

    // ---------------- 调试开关 ----------------

    public static boolean isFilterSource() {
        // Every debug reader in this block defaults to false, whether it uses the
        // Application-based store or the Context helpers.
        return getPrefs().getBoolean(FILTER_SOURCE_KEY, false);
    }

    public static boolean isCrashTestEnabled() {
        return getPrefs().getBoolean(CRASH_TEST_KEY, false);
    }

    public static boolean isCrashDebug() {
        return getPrefs().getBoolean(CRASH_DEBUG_KEY, false);
    }

    public static void setCrashFeedbackType(int type) {
        getPrefs().putInt(CRASH_FEEDBACK_TYPE_KEY, type);
    }

    public static boolean isDebugEffectTool(Context context) {
        return getBoolean(context, DEBUG_EFFECT_TOOL_KEY, false);
    }

    public static boolean isDebugEffectEnabled(Context context) {
        return getBoolean(context, DEBUG_EFFECT_KEY, false);
    }

    public static boolean isPrintFaceInfos(Context context) {
        return getBoolean(context, PRINT_FACE_INFOS_KEY, false);
    }

    public static boolean isTestFuncEntrance() {
        return getPrefs().getBoolean(TEST_FUNC_ENTRANCE_KEY, false);
    }

    public static void setTestFuncEntrance(boolean enabled) {
        getPrefs().putBoolean(TEST_FUNC_ENTRANCE_KEY, enabled);
    }

    // ---------------- 首页与小程序 ----------------

    public static boolean shouldShowMiniappMessage() {
        // Reads true until setShowMiniappMessage(false) is stored.
        return getPrefs().getBoolean(SHOW_MINIAPP_MESSAGE_KEY, true);
    }

    public static void setShowMiniappMessage(boolean show) {
        getPrefs().putBoolean(SHOW_MINIAPP_MESSAGE_KEY, show);
    }

    public static boolean isMagnetMode(Context context) {
        return getBoolean(context, MAGNET_MODE_KEY, false);
    }

    public static void setMagnetMode(Context context, boolean enabled) {
        setBoolean(context, MAGNET_MODE_KEY, enabled);
    }

    public static void setSelfieClicked(boolean clicked) {
        getPrefs().putBoolean(SELFIE_CLICKED_KEY, clicked);
    }

    public static boolean isPermissionTip(Context context) {
        // Defaults to true like the SIM flag, so it reads true until false is stored.
        return getBoolean(context, PERMISSION_TIP_KEY, true);
    }

    public static void setPermissionTip(Context context, boolean show) {
        setBoolean(context, PERMISSION_TIP_KEY, show);
    }

    public static void setPermissionTipInterrupted(Context context, boolean interrupted) {
        setBoolean(context, PERMISSION_TIP_INTERRUPTED_KEY, interrupted);
    }

    public static boolean isPulledFbDeepLink() {
        return getPrefs().getBoolean(PULLED_FB_DEEP_LINK_KEY, false);
    }

    public static void setPulledFbDeepLink(boolean pulled) {
        getPrefs().putBoolean(PULLED_FB_DEEP_LINK_KEY, pulled);
    }

    // ---------------- 按键名读写 ----------------

    /** 未写入过的键返回 true，例如小程序的新功能红点 */
    public static boolean getBooleanDefaultTrue(String key) {
        // Keys here share the SETTING_PREFS namespace with the constants above, so a key equal to
        // one of them reads that setting.
        return getPrefs().getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        // Writes through the Application-based store, so it needs no Context and is never skipped.
        getPrefs().putBoolean(key, value);
    }

    public static void putGlobalBoolean(String key, boolean value) {
        // Plain alias of putBoolean; it writes to the same store.
        putBoolean(key, value);
    }

    public static boolean getBooleanByKey(Context context, String key, boolean defValue) {
        // Goes through the null-checked helper, so a null context returns defValue.
        return getBoolean(context, key, defValue);
    }

    public static void putBooleanByKey(Context context, String key, boolean value) {
        setBoolean(context, key, value);
    }

    /** 仅在 context 与 key 都有效时写入 */
    public static void putBooleanIfValid(Context context, String key, boolean value) {
        // TextUtils.isEmpty handles the key check, and setBoolean then handles the context check.
        if (!TextUtils.isEmpty(key)) {
            setBoolean(context, key, value);
        }
    }

    public static String getStringByKey(Context context, String key, String defValue) {
        // Unlike the private getString, this returns the caller's defValue for a null context
        // instead of null.
        return context == null ? defValue : getPrefs(context).getString(key, defValue);
    }

    public static void putStringByKey(Context context, String key, String value) {
        // Same null-context rule as the other by-key setters: the write is skipped.
        setString(context, key, value);
    }

    public static int getInt(Context context, String key) {
        // Public overload of the private three-argument getInt with the default fixed at 0; a null
        // context also gives 0.
        return getInt(context, key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        setInt(context, key, value);
    }

    // ---------------- 测试功能页写入的调试开关 ----------------

    public static void setFilterSource(boolean enabled) {
        // Writes through the same Application-based store that isFilterSource reads, so the two
        // agree without a Context.
        getPrefs().putBoolean(FILTER_SOURCE_KEY, enabled);
    }

    public static void setShowDiscount(boolean show) {
        getPrefs().putBoolean(SHOW_DISCOUNT_KEY, show);
    }

    public static void setCrashTestEnabled(boolean enabled) {
        getPrefs().putBoolean(CRASH_TEST_KEY, enabled);
    }

    public static void setCrashDebug(boolean enabled) {
        getPrefs().putBoolean(CRASH_DEBUG_KEY, enabled);
    }

    public static void setDebugEffectTool(Context context, boolean enabled) {
        // Takes a Context, so with null the flag keeps its old value.
        setBoolean(context, DEBUG_EFFECT_TOOL_KEY, enabled);
    }

    public static void setDebugEffectEnabled(Context context, boolean enabled) {
        setBoolean(context, DEBUG_EFFECT_KEY, enabled);
    }

    public static void setPrintFaceInfos(Context context, boolean enabled) {
        setBoolean(context, PRINT_FACE_INFOS_KEY, enabled);
    }

    // ---------------- AB 实验上报 ----------------

    /** 用户所在的每个实验组都随事件上报一次实验码 */
    public static void reportAbTestByEvent(String event) {
        // Every enum value is checked, and each enabled code sends its own event; three enabled
        // groups give three events with the same event name.
        for (ABTestDataEnum abTest : ABTestDataEnum.values()) {
            if (ABTestUtil.isAbTestEnabled(abTest.getCode())) {
                MtAnalyticsAgent.trackEventKeyValue(event, "abcode", String.valueOf(abTest.getCode()));
            }
        }
    }

    /** 用户在对照组或实验组时随事件上报所在组的实验码 */
    public static void reportAbTestEnum(String event, ABTestDataEnum ref, ABTestDataEnum test) {
        // Only ref and test are checked; a null entry is skipped, and passing the same value for
        // both reports it twice.
        for (ABTestDataEnum abTest : new ABTestDataEnum[]{ref, test}) {
            if (abTest != null && ABTestUtil.isAbTestEnabled(abTest.getCode())) {
                MtAnalyticsAgent.trackEventKeyValue(event, "abcode", String.valueOf(abTest.getCode()));
            }
        }
    }
}
