/*
 * Keeps subscription state in one preferences store: expiry time, product id, purchase token, the
 * subscription switch, discount data, the old-subscriber mark and the badge and home-entry
 * settings. Subscribed state is never stored. It is worked out on each call by comparing the saved
 * expiry with the current clock. Feature gating combines that result with the switch: rewarded ads
 * are offered only while features are locked and the user is not subscribed. All accessors share
 * one lazily created BasePreferences instance.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.application.BaseApplication;

/**
 * 订阅状态：订阅商品、到期时间、订阅开关与角标配置。
 * 只有到期时间晚于当前时间才算已订阅；到期时间由购买与恢复流程写入，-1 表示没有有效订阅。
 */
public class SubscribeStore {

    public static final String PREF_NAME = "SUBSCRIBE_CONFIG";

    private static final String SUB_EXPIRY_TIME_KEY = "SUB_EXPIRY_TIME";
    private static final String SUB_PRODUCT_ID_KEY = "SUB_PRODUCT_ID";
    private static final String PURCHASE_TOKEN_KEY = "PURCHASE_TOKEN";
    private static final String SUB_SWITCH_KEY = "SUB_SWITCH";
    private static final String DISCOUNT_START_TIME_KEY = "DISCOUNT_START_TIME";
    private static final String FESTIVAL_DISCOUNT_KEY = "FESTIVAL_DISCOUNT";
    private static final String REMOLD_SUB_KEY = "REMOLD_SUB";
    private static final String SUBSCRIBE_MARK_TYPE_KEY = "SUBSCRIBE_MARK_TYPE";
    private static final String CORNER_MARKER_CIRCLE_KEY = "CORNER_MARKER_CIRCLE";
    private static final String CORNER_MARKER_SQUARE_KEY = "CORNER_MARKER_SQUARE";
    private static final String SHOW_HOME_SUBS_ENTER_KEY = "SHOW_HOME_SUBS_ENTER";

    /**
     * Created on first use and then kept. Whichever Context reaches getPrefs first builds it, and
     * later Contexts are ignored.
     */
    private static BasePreferences prefs;

    /**
     * Synchronized so that two first callers on different threads cannot each create an instance.
     */
    private static synchronized BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }

    private static BasePreferences getPrefs() {
        // Accessors without a Context take it from BaseApplication.getApplication().
        return getPrefs(BaseApplication.getApplication());
    }

    // ---------------- 订阅状态 ----------------

    public static long getSubExpiryTime() {
        // Returns -1 when nothing was stored, which isSubscribed treats as expired.
        return getPrefs().getLong(SUB_EXPIRY_TIME_KEY, -1L);
    }

    public static void setSubExpiryTime(Context context, long expiryTimeMs) {
        getPrefs(context).putLong(SUB_EXPIRY_TIME_KEY, expiryTimeMs);
    }

    /** 订阅未过期 */
    public static boolean isSubscribed() {
        // If the expiry is now plus 86,400,000 ms, this gives true until that moment passes. An
        // expiry equal to the current millisecond already gives false.
        return getSubExpiryTime() > System.currentTimeMillis();
    }

    public static boolean isSubscribed(Context context) {
        // Same check on an explicit Context. A null context gives false instead of reaching
        // getPrefs.
        return context != null && getPrefs(context).getLong(SUB_EXPIRY_TIME_KEY, -1L) > System.currentTimeMillis();
    }

    public static boolean isSubscribedUser() {
        // isSubscribedUser and isFeatureUnlocked only forward to isSubscribed and add no
        // condition.
        return isSubscribed();
    }

    /** 付费功能已通过订阅解锁 */
    public static boolean isFeatureUnlocked() {
        return isSubscribed();
    }

    /** 订阅开关打开：付费功能走订阅页解锁 */
    public static boolean isFeatureLocked() {
        // Defaults to true, so with no stored switch the paid features stay locked behind the
        // subscription page.
        return getPrefs().getBoolean(SUB_SWITCH_KEY, true);
    }

    public static boolean canSubscribe() {
        return isFeatureLocked();
    }

    public static boolean isSubscriptionFlowEnabled() {
        return isFeatureLocked();
    }

    public static boolean isArSubscriptionEnabled() {
        return isFeatureLocked();
    }

    /** 未订阅且订阅开关打开时，可看激励视频解锁 */
    public static boolean isRewardedAdEnabled() {
        // On a fresh install the switch is unset (true) and the expiry is -1 (not subscribed), so
        // this returns true. An active subscription or a closed switch makes it false.
        return isFeatureLocked() && !isSubscribed();
    }

    public static void setSubSwitch(Context context, boolean open) {
        getPrefs(context).putBoolean(SUB_SWITCH_KEY, open);
    }

    public static String getSubProductId() {
        return getPrefs().getString(SUB_PRODUCT_ID_KEY, null);
    }

    public static void setSubProductId(String productId) {
        getPrefs().putString(SUB_PRODUCT_ID_KEY, productId);
    }

    public static void setSubscribeProductId(String productId) {
        setSubProductId(productId);
    }

    public static void setPurchaseToken(String token) {
        getPrefs().putString(PURCHASE_TOKEN_KEY, token);
    }

    /**
     * 老订阅用户标记（-1 未记录，1 是，0 否），由 AppInitializer 首次启动时记录。
     */
    public static int getRemoldSub(Context context) {
        // Returns -1 until a value is written, so "not recorded" can be told apart from 0.
        return getPrefs(context).getInt(REMOLD_SUB_KEY, -1);
    }

    public static void setRemoldSub(Context context, int value) {
        getPrefs(context).putInt(REMOLD_SUB_KEY, value);
    }

    public static boolean resolveOldSubscribeUser() {
        // Only a stored 1 counts, and both -1 and 0 give false.
        return getRemoldSub(BaseApplication.getApplication()) == 1;
    }

    // ---------------- 折扣 ----------------

    public static long getDiscountStartTime(Context context) {
        // Returns 0 when no start time was written.
        return getPrefs(context).getLong(DISCOUNT_START_TIME_KEY, 0L);
    }

    public static void setDiscountStartTime(Context context, long startTime) {
        getPrefs(context).putLong(DISCOUNT_START_TIME_KEY, startTime);
    }

    /** 限时优惠即新用户折扣窗口，负数表示已结束 */
    public static long getLimitedTimeOfferStartTime(Context context) {
        return getDiscountStartTime(context);
    }

    public static boolean isFestivalDiscount() {
        return getPrefs().getBoolean(FESTIVAL_DISCOUNT_KEY, false);
    }

    // ---------------- 角标与入口 ----------------

    public static int getSubscribeMarkType(Context context) {
        // A null context gives 0, the same result as an unset mark type.
        return context == null ? 0 : getPrefs(context).getInt(SUBSCRIBE_MARK_TYPE_KEY, 0);
    }

    public static String getCornerMarkerCircleIcUrl() {
        return getPrefs().getString(CORNER_MARKER_CIRCLE_KEY, null);
    }

    public static void setCornerMarkerCircle(String url) {
        getPrefs().putString(CORNER_MARKER_CIRCLE_KEY, url);
    }

    public static String getCornerMarkerSquareIcUrl() {
        return getPrefs().getString(CORNER_MARKER_SQUARE_KEY, null);
    }

    public static void setCornerMarkerSquare(String url) {
        getPrefs().putString(CORNER_MARKER_SQUARE_KEY, url);
    }

    public static boolean isShowHomeSubsEnter() {
        return getPrefs().getBoolean(SHOW_HOME_SUBS_ENTER_KEY, false);
    }

    public static void setShowHomeSubsEnter(boolean show) {
        getPrefs().putBoolean(SHOW_HOME_SUBS_ENTER_KEY, show);
    }
}
