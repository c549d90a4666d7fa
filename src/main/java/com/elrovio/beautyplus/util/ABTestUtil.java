/*
 * Answers whether the app falls into a given A/B test group, keyed by integer codes from
 * ABTestDataEnum, and builds feature checks on top of that (new home, home subscription, dialog,
 * AI effect, ad check). Most group checks funnel through isAbTestEnabledCached: in a test
 * environment with a supported channel, the group counts as on when the cached channel name
 * contains the code's decimal digits, and otherwise isAbTestEnabledLegacy decides. Exceptions are
 * logged and read as not enrolled. Some answers are memoized in static fields, so they keep their
 * first value for the life of the process.
 */
package com.elrovio.beautyplus.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.camera.settings.ChannelHelper;

import com.elrovio.beautyplus.data.AbTestConfig;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ABTestUtil {
    public static final int GROUP_NONE = 0;
    public static final int GROUP_A = 1;
    public static final int GROUP_B = 2;

    private static final String LOG_TAG = "d";
    private static ConcurrentHashMap<Integer, Boolean> abTestCache = new ConcurrentHashMap<>(4);
    /**
     * Filled lazily by getCachedChannelName or eagerly by cacheChannelName. Once set, it is
     * reused, so a later channel change is not seen until cacheChannelName runs again.
     */
    private static String channelNameCache;
    private static String channelName;
    /**
     * Null means not yet evaluated. The first call to isHomeSubsTestA or isHomeSubsTestB stores
     * its answer here, and later calls return that stored answer without another lookup.
     */
    private static Boolean homeSubsACache;
    private static Boolean homeSubsBCache;

    /**
     * True only when the app is in none of the three new-home test groups and not in the reference
     * group either.
     */
    public static boolean isNewHomeDefault() {
        return !isNewHomeTestAEnabled() && !isNewHomeTestBEnabled() && !isNewHomeTestCEnabled() && !isNewHomeRefTest();
    }

    public static boolean isNewHomeRefTest() {
        return isAbTestEnabled(ABTestDataEnum.NEW_HOME_TEST_REF.getCode());
    }

    public static boolean isAbTestEnabled(int code) {
        return isAbTestEnabledFor(BaseApplication.getApplication(), code);
    }

    /**
     * Checks A, then B, then the reference group, and returns the code of the first that matches,
     * so A wins if several match. Returns 0 when none matches.
     */
    public static int getDialogOptGroup() {
        int result = 0;
        if (isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_A.getCode())) {
            result = ABTestDataEnum.S_DIALOG_OPT_A.getCode();
        } else if (isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_B.getCode())) {
            result = ABTestDataEnum.S_DIALOG_OPT_B.getCode();
        } else if (isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_REF.getCode())) {
            result = ABTestDataEnum.S_DIALOG_OPT_REF.getCode();
        }
        return result;
    }


    public static String getChannelName(Context context) {
        if (TextUtils.isEmpty(channelName)) {
            clearChannelName(context);
        }

        return channelName;
    }

    public static boolean isDialogOptEnabled() {
        return isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_REF.getCode()) || isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_A.getCode())
                || isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_B.getCode());
    }

    public static boolean isHomeSubsEnabled() {
        return isHomeSubsTestA() || isHomeSubsTestB();
    }

    public static boolean isHomeSubsTestA() {
        if (homeSubsACache == null) {
            homeSubsACache = isAbTestEnabled(ABTestDataEnum.HOME_SUBS_TEST_A.getCode());
        }
        return homeSubsACache;
    }

    public static boolean isHomeSubsTestB() {
        if (homeSubsBCache == null) {
            homeSubsBCache = isAbTestEnabled(ABTestDataEnum.HOME_SUBS_TEST_B.getCode());
        }
        return homeSubsBCache;
    }


    /**
     * The test is consulted only on devices that qualify by region or by model. Elsewhere the
     * result is false and no group lookup happens.
     */
    public static boolean isAiEffectTestEnabled() {
        Application context = BaseApplication.getApplication();
        boolean result = false;
        if ((DeviceUtil.isAiEffectRegion(context) || DeviceUtil.isAiEffectDevice(context))) {
            result = isAbTestEnabledFor(context, ABTestDataEnum.AI_EFFECT_TEST.getCode());
        }
        return result;
    }

    public static boolean isArClassifyTextEnabled() {
        return isAbTestEnabled(ABTestDataEnum.AR_CLASSIFY_TEXT_TEST.getCode());
    }


    public static boolean isColorPlus2TestEnabled(){
        return ABTestUtil.isAbTestEnabled(ABTestDataEnum.COLOR_PLUS_2_TEST.getCode());
    }

    /**
     * Short-circuits on isPremiumFeatureOn, which returns true, so isLegacyPremium is not reached.
     */
    public static boolean isNewUserFlowEnabled() {
        return ABTestUtil.isPremiumFeatureOn() || ABTestUtil.isLegacyPremium();
    }

    public static boolean isMakeupTestEnabled() {
        return isAbTestEnabled(ABTestDataEnum.MAKEUP_TEST.getCode());
    }

    public static boolean isNewHomeTestAEnabled() {
        return isAbTestEnabled(ABTestDataEnum.NEW_HOME_TEST_TEST_A.getCode());
    }

    public static boolean isNewHomeTestBEnabled() {
        return isAbTestEnabled(ABTestDataEnum.NEW_HOME_TEST_TEST_B.getCode());
    }

    public static boolean isNewHomeTestCEnabled() {
        return isAbTestEnabled(ABTestDataEnum.NEW_HOME_TEST_TEST_C.getCode());
    }


    public static boolean isAbTestAvailable(Context context){
        return false;
    }

    public static boolean isAbTestReady() {
        return false;
    }

    public static boolean isFallbackMode() {
        return true;
    }

    public static boolean isAbConfigLoaded() {
        return false;
    }

    public static boolean isAbOverrideEnabled() {
        return true;
    }

    public static boolean isLegacyAbMode() {
        return false;
    }

    public static boolean isPremiumFeatureOn() {
        return true;
    }

    public static boolean isLegacyPremium() {
        return false;
    }

    public static boolean isAbForceOff() {
        return false;
    }

    public static boolean isAbDebugMode() {
        return false;
    }

    public static boolean isAbLocked(){
        return false;
    }

    public static boolean isAbCacheEmpty() {
        return false;
    }

    /**
     * Callers of this overload always pass allowDisabledAb as false.
     */
    public static boolean isAbTestEnabledFor(Context context, int groupCode) {
        return isAbTestEnabledCached(context, groupCode, false);
    }

    /**
     * A null context yields false. The channel path is used only when isTestEnvironment and
     * isChannelSupported both hold; if either fails, the legacy resolver decides. Matching is a
     * substring test on the decimal code: with channel "x123", the codes 1, 12, 23 and 123 all
     * match.
     */
    public static boolean isAbTestEnabledCached(Context context, int groupCode, boolean allowDisabledAb) {
        if (context == null) {
            return false;
        }

        try {
            if ((!DeviceUtils.isTestEnvironment() || !ChannelHelper.isChannelSupported(context))) {
                return isAbTestEnabledLegacy(context, groupCode, allowDisabledAb);
            }
            String channel = getCachedChannelName(context);
            return !TextUtils.isEmpty(channel) && channel.contains(String.valueOf(groupCode));
        } catch (Exception e) {
            Debug.b(e);
        }
        return false;
    }

    /**
     * Only null triggers a lookup, so an empty channel result is cached as is and returned on
     * every later call.
     */
    private static String getCachedChannelName(Context context) {
        if (channelNameCache == null) {
            channelNameCache = ChannelHelper.getChannel(context);
        }
        return channelNameCache;
    }

    /**
     * Overwrites the cache without checking it, which refreshes the channel later read by
     * getCachedChannelName. A null context leaves the cache untouched.
     */
    public static void cacheChannelName(Context context) {
        if (context == null) return;
        channelNameCache = ChannelHelper.getChannel(context);
    }

    private static void clearChannelName(Context context) {
    }

    private static boolean isAbTestEnabledLegacy(Context context, int groupCode, boolean allowDisabledAb) {
        return false;
    }

    public static boolean isAbDisabled() {
        return isAbCacheEmpty();
    }

    public static List<AbTestConfig.AbCode> getAbTestItems(Context context) {
        return null;
    }

    /**
     * Decides whether the app is in aGroupCode rather than bGroupCode. Under a supported channel
     * in a test environment, only aGroupCode is checked against the channel name. Otherwise
     * resolveAbTestGroup picks among both codes, and the result must equal aGroupCode.
     */
    public static boolean isAbTestGroupMatch(Context context, int aGroupCode, int bGroupCode) {
        if (context == null) {
            return false;
        }

        try {
            if (ChannelHelper.isChannelSupported(context) && DeviceUtils.isTestEnvironment()) {
                String channel = getCachedChannelName(context);
                return !TextUtils.isEmpty(channel) && channel.contains(String.valueOf(aGroupCode));
            }
            return resolveAbTestGroup(context, new int[]{aGroupCode, bGroupCode}, false) == aGroupCode;
        } catch (Exception e) {
            Debug.b(e);
        }

        return false;
    }

    private static int resolveAbTestGroup(Context context, int[] groupCodes, boolean allowDisabledAb) {
        return GROUP_NONE;
    }

    /**
     * Returns -1 when the ad-check device flag is off or no test in the named group is enabled.
     * Otherwise it returns the code of the first enabled test, in the order findABTestByGroupName
     * lists them.
     */
    public static int getAdCheckGroupCode() {
        int result = -1;
        if (DeviceUtil.isAdCheckEnabled(BaseApplication.getApplication())) {
            List<ABTestDataEnum> tests = ABTestDataEnum.findABTestByGroupName("广告排查");
            for (ABTestDataEnum abTestDataEnum : tests) {
                if (isAbTestEnabled(abTestDataEnum.getCode())) {
                    result = abTestDataEnum.getCode();
                    break;
                }
            }
        }
        return result;
    }

}
