/*
 * Stores beauty-editor settings as boolean flags, int counters and strings in a BasePreferences
 * store opened under the name "SETTING_INFO". All stored values are reached through getInstance,
 * which creates one BeautyPrefs from the first context it receives and reuses it afterwards, so
 * later context arguments matter only for their null checks. Most methods that take a Context skip
 * the write or return a fixed fallback when it is null, and that fallback can differ from the
 * default used for an unset key. Methods without a Context fetch AppContextHolder.getContext() or
 * BaseApplication.getApplication() instead. Generic helpers such as setBooleanSetting, readFlag,
 * setIntSetting and increaseUseCount accept any key, including the public key constants declared
 * here.
 */
package app.camera.settings;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.DeviceUtils;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.feedback.util.VersionUtils;

import app.context.AppContextHolder;

public class BeautyPrefs extends BasePreferences {
    
    /**
     * PictureQualityPrefs declares the identical name, so both classes pass the same store name to
     * BasePreferences and their keys are handed to stores of the same name.
     */
    public static final String prefsName = "SETTING_INFO";

    public static final String submoduleNewKey = "SP_KEY_SHOW_SUBMODULE_NEW";
    private static String showBlurDarkTipsKey = "SHOW_BLUR_DARK_TIPS";
    public static final String beautyAdvanceEditAutoScrollKey = "SP_KEY_BEAUTY_ADVANCE_EDIT_AUTO_SCROLL";
    public static final String removeWrinklePurchaseKey = "IS_REMOVE_WRINKLE_PURCHASE";
    public static final String removeWrinkleLookVideoKey = "IS_REMOVE_WRINKLE_LOOK_VIDEO";
    public static final String remoldPurchaseKey = "IS_REMOLD_PURCHASE";

    public static final String fromGuideKey = "FROM_GUIDE";

    private static final String beautyShrinkKey = "KEY_BEAUTY_SHRINK";
    private static final String beautyfyNewKey = "KEY_BEAUTYFY_NEW";
    private static final String magicNewKey = "KEY_MAGIC_NEW";
    private static final String showRelightGuideKey = "KEY_SHOW_RELIGHT_GUIDE";
    /**
     * @see #softHairVersionKey
     */
    public static final String softHairKey = "key_soft_hair";
    /**
     *
     * @see #softHairKey
     */
    public static final String softHairVersionKey = "key_soft_hair_version";
    private static final String beautySoftHairTagKey = "beauty_soft_hair_tag";
    public static final String firstUseAienhanceKey = "SP_KEY_FIRST_USE_AIENHANCE";
    private static final String beautyViTipsKey = "SP_KEY_BEAUTY_VI_TIPS";
    public static final String softFocusTypeKey = "KEY_SOFT_FOCUS_TYPE";

    private static final String aienhanceFreeTimeKey = "AIENHANCE_FREE_TIME";
    public static final String eliminationpenFreeTimeKey = "ELIMINATIONPEN_FREE_TIME";
    /** 消除笔等按次数免费的功能：免费次数 */
    public static final int MAX_FREE_TIME = 3;

    private final static String DECORATION_GROUP_UPDATE = "DECORATION_GROUP_UPDATE";
    private final static String DECORATION_UPDATE = "DECORATION_UPDATE";

    public static final String hasShowMakeupMultiFaceTipsKey = "HAS_SHOW_MAKEUP_MULTI_FACE_TIPS";

    public static final String showMakeupNewIconKey = "SHOW_MAKEUP_NEW_ICON";

    public static final String firstRunGotoMakeupKey = "FIRST_RUN_GOTO_MAKEUP";
    public static final String firstRunGotoMtxxKey = "FIRST_RUN_GOTO_MTXX";

    private static String beautySortCountryKey = "KEY_BEAUTY_SORT_COUNTRY";

    private static final String beautyMainGestureTipKey = "SP_KEY_SHOW_BEAUTY_MAIN_GESTURE_TIP";

    private static final String beautyFilterFlingTipKey = "SP_KEY_SHOW_BEAUTY_FILTER_FLING_TIP";

    private static String filterRecommendKey = "KEY_FILTER_RECOMMEND";

    /**
     * Created lazily by getInstance and then held in this static field; no code in this class sets
     * it back to null.
     */
    private static BeautyPrefs instance;

    private static final String filterEffectsBeautyLevelKey = "SP_KEY_FILTER_EFFECTS_BEAUTY_LEVEL";

    private static final String easyeditEntranceRedPointKey = "KEY_EASYEDIT_ENTRANCE_RED_POINT";

    private static final String enterAienhanceKey = "KEY_ENTER_AIENHANCE";

    private static final String relightMaterialDownloadKey = "KEY_RELIGHT_MATERIAL_DOWNLOAD";

    public static final int invalidValue = -1;

    /**
     * Both values are computed once, when the class is initialised: 0 when
     * DeviceUtils.isFreeTrialDisabled() is true and 3 otherwise. defaultLevelLow gives the same
     * mapping with the condition written negated.
     */
    public static final int defaultLevelHigh = DeviceUtils.isFreeTrialDisabled() ? 0 : 3;
    public static final int defaultLevelLow = !DeviceUtils.isFreeTrialDisabled() ? 3 : 0;

    private static String showPuzzleGuideKey = "KEY_SHOW_PUZZLE_GUIDE";
    private static String showAlbumPuzzleKey = "KEY_SHOW_ALBUM_PUZZLE";

    public static final String blurOnOffAreaKey = "SP_KEY_BLUR_ON_OFF_AREA";
    public static final String darkOnOffAreaKey = "SP_KEY_DARK_ON_OFF_AREA";

    public static final String showSmoothVideoKey = "SP_KEY_SHOW_SMOOTH_VIDEO";
    public static final String showAcneVideoKey = "SP_KEY_SHOW_ACNE_VIDEO";
    public static final String showSlimVideoKey = "SP_KEY_SHOW_SLIM_VIDEO";
    public static final String showEyesEnlargeVideoKey = "SP_KEY_SHOW_EYES_ENLARGE_VIDEO";
    public static final String showEyesBrightenVideoKey = "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO";
    public static final String darkCirclesVideoKey = "SP_KEY_SHOW_DARK_CIRCLES_VIDEO";
    public static final String teethWritenVideoKey = "SP_KEY_SHOW_TEETH_WRITEN_VIDEO";
    public static final String tallerVideoKey = "SP_KEY_SHOW_TALLER_VIDEO";
    public static final String wrinkleVideoKey = "SP_KEY_SHOW_WRINKLE_VIDEO";

    public static final String remoldVideoKey = "SP_KEY_SHOW_REMOLD_VIDEO";
    public static final String toneVideoKey = "SP_KEY_SHOW_TONE_VIDEO";
    public static final String countouringVideoKey = "SP_KEY_SHOW_COUNTOURING_VIDEO";
    public static final String narrowNoseVideoKey = "SP_KEY_SHOW_NARROW_NOSE_VIDEO";
    public static final String softFocusVideoKey = "SP_KEY_SHOW_SOFT_FOCUS_VIDEO";


    /**
     * Returns false for any context, so isAienhanceSupported turns on the compatibility and memory
     * checks alone.
     */
    public static boolean isFeatureUnsupported(Context context) {
        return false;
    }

    public static boolean isOtherFeatureUnsupported(Context context){
        return false;
    }

    /**
     * Example: a compatible device reporting 4096 passes both checks and gets true. For an
     * incompatible device the || stops at the first operand, so DensityUtils.getMemory() is not
     * even read.
     */
    public static boolean isAienhanceSupported(Context context) {
        // requires the compatibility check and more than 2048 of memory
        if(!CompatibilityPrefs.isCompatible(context, true) || DensityUtils.getMemory() <= 2048L){
            return false;
        }

        // Reached only with memory above 2048; exactly 2048 already returned false. Passing both
        // checks yields the opposite of what isFeatureUnsupported returns.
        return !isFeatureUnsupported(context);
    }

    public BeautyPrefs(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. The context is used
     * only on the first call; every later call returns the existing object whatever context it is
     * given.
     */
    private static synchronized BasePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BeautyPrefs(context, prefsName);
        }

        return instance;
    }

    public static void setBeautyShrink(boolean flag) {
        getInstance(AppContextHolder.getContext()).putBoolean(beautyShrinkKey, flag);
    }

    public static boolean isBeautyShrink() {
        // An unset key reads as true, so shrink is on until setBeautyShrink(false) is stored.
        return getInstance(AppContextHolder.getContext()).getBoolean(beautyShrinkKey, true);
    }

    /**
     * Writes any caller-supplied key. getBooleanSetting reads it back with false both as the unset
     * default and as the null-context result.
     */
    public static void setBooleanSetting(Context context, String key, boolean dontRemove) {
        if (context == null) {
            return;
        }
        BeautyPrefs.getInstance(context).putBoolean(key, dontRemove);
    }

    public static boolean getBooleanSetting(Context context, String key) {
        if(context == null){
            return false;
        }
        return BeautyPrefs.getInstance(context).getBoolean(key, false);
    }

    public static void setEasyeditEntranceRedPoint(boolean isHide) {
        getInstance(AppContextHolder.getContext()).putBoolean(easyeditEntranceRedPointKey, isHide);
    }

    public static boolean isEasyeditEntranceRedPoint() {
        // Defaults to true until a value is written, so a fresh install reads true here.
        return getInstance(AppContextHolder.getContext()).getBoolean(easyeditEntranceRedPointKey, true);
    }

    /**
     * False for a null context but true for an unset key; isMagicNew follows the same shape.
     */
    public static boolean isBeautyfyNew(Context context) {
        if (context == null) {
            return false;
        }
        return getInstance(context).getBoolean(beautyfyNewKey, true);
    }

    public static void setBeautyfyNew(Context context, boolean isNew) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(beautyfyNewKey, isNew);
    }

    public static void setBeautySortCountry(Context context, String country){
        if(context == null){
            return;
        }
        getInstance(context).putString(beautySortCountryKey, country);
    }

    public static String getBeautySortCountry(Context context){
        // Unlike setBeautySortCountry, this getter has no null check and passes the context
        // straight to getInstance. It returns "" when no country has been stored.
        return getInstance(context).getString(beautySortCountryKey, "");
    }

    public static void setShowAlbumPuzzle(Context context, boolean show) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(showAlbumPuzzleKey, show);
    }

    public static boolean isShowAlbumPuzzle(Context context) {
        // False both for a null context and when nothing has been stored.
        return context != null ? getInstance(context).getBoolean(showAlbumPuzzleKey, false) : false;
    }

    public static boolean isShowPuzzleGuide(Context context) {
        return context != null ? getInstance(context).getBoolean(showPuzzleGuideKey, false) : false;
    }

    public static void setShowPuzzleGuide(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(showPuzzleGuideKey, isShow);
    }

    /**
     * Both first-run flags, this one and isFirstRunGotoMtxx, fall back to true for a null context
     * and for an unset key alike.
     */
    public static boolean isFirstRunGotoMakeup(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(firstRunGotoMakeupKey, true);
    }

    public static void setFirstRunGotoMakeup(Context context, boolean b) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(firstRunGotoMakeupKey, b);
    }

    public static boolean isFirstRunGotoMtxx(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(firstRunGotoMtxxKey, true);
    }

    public static void setFirstRunGotoMtxx(Context context, boolean b) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(firstRunGotoMtxxKey, b);
    }

    /**
     * Reads the counter from the application-wide store; it stays 0 until
     * incrementAienhanceFreeTime first runs.
     */
    public static int getAienhanceFreeTime(){
        return getInstance(BaseApplication.getApplication()).getInt(aienhanceFreeTimeKey, 0);
    }


    private static boolean isSoftHair(Context context) {
        if (context == null) {
            return false;
        }
        return getInstance(context).getBoolean(softHairKey, false);
    }

    private static void setSoftHair(Context context, boolean isNew) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(softHairKey, isNew);
    }

    /**
     * Paired with softHairKey; the stored version is 0 when unset or when the context is null.
     */
    private static int getSoftHairVersion(Context context) {
        if (context == null) {
            return 0;
        }
        return getInstance(context).getInt(softHairVersionKey, 0);
    }

    private static void setSoftHairVersion(Context context, int version) {
        if (context == null) {
            return;
        }
        getInstance(context).putInt(softHairVersionKey, version);
    }

    public static void setMagicNew(Context context, boolean isNew) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(magicNewKey, isNew);
    }

    public static boolean isMagicNew(Context context) {
        if (context == null) {
            return false;
        }
        return getInstance(context).getBoolean(magicNewKey, true);
    }

    public static void setRemoveWrinklePurchase(Context context, boolean b) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(removeWrinklePurchaseKey, b);
    }

    /**
     * The stored purchase flag is ORed with VersionUtils.isTestVersion(), so a test build reports
     * true even when nothing was stored. Only a null context forces false regardless of the build.
     */
    public static boolean isWrinkleRemovePurchased(Context context) {
        if (context == null) {
            return false;
        }
        boolean isPurchased = getInstance(context).getBoolean(removeWrinklePurchaseKey, false);
        return isPurchased || VersionUtils.isTestVersion();
    }

    public static void setRemoveWrinkleLookVideo(Context context, boolean b) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(removeWrinkleLookVideoKey, b);
    }

    /**
     * Applies the same OR with VersionUtils.isTestVersion() as isWrinkleRemovePurchased, here to
     * the watched-video flag.
     */
    public static boolean isWrinkleLookVideoUnlocked(Context context) {
        if (context == null) {
            return false;
        }
        boolean isWatchVideoUnlock = getInstance(context).getBoolean(removeWrinkleLookVideoKey, false);
        return isWatchVideoUnlock || VersionUtils.isTestVersion();

    }

    /**
     * readFlag and getFlagDefaultTrue differ only in their fallback: false here and true there. In
     * each, the same fallback is used for a missing key and for a null context.
     */
    public static boolean readFlag(Context paramContext, String paramString) {
        if(paramContext == null){
            return false;
        }
        return getInstance(paramContext)
                .getBoolean(paramString, false);
    }

    public static boolean getFlagDefaultTrue(Context paramContext, String paramString) {
        if(paramContext == null){
            return true;
        }
        return getInstance(paramContext)
                .getBoolean(paramString, true);
    }

    public static void setFlag(Context paramContext, String paramString, boolean paramBoolean) {
        if(paramContext == null){
            return;
        }
        getInstance(paramContext)
                .putBoolean(paramString, paramBoolean);
    }

    /**
     * Stores paramBoolean unchanged, exactly as setFlag does.
     */
    public static void setFlagOn(Context paramContext, String paramString, boolean paramBoolean) {
        if(paramContext == null){
            return;
        }
        getInstance(paramContext)
                .putBoolean(paramString, paramBoolean);
    }

    /**
     * The gesture tip and the filter-fling tip both read as true when the context is null or when
     * no value has been stored.
     */
    public static boolean shouldShowBeautyMainGestureTip(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(beautyMainGestureTipKey, true);
    }

    public static void setBeautyMainGestureTip(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(beautyMainGestureTipKey, isShow);
    }

    public static boolean shouldShowBeautyFilterFlingTip(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(beautyFilterFlingTipKey, true);
    }

    public static void setBeautyFilterFlingTip(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(beautyFilterFlingTipKey, isShow);
    }

    public static void setBeautyViTips(Context context, boolean showTips) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(beautyViTipsKey, showTips);
    }

    /**
     * A null context yields true while an unset key yields false, so these two cases give opposite
     * answers.
     */
    public static boolean getBeautyViTipsFlag(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(beautyViTipsKey, false);
    }

    public static void setBlurDarkTips(Context context, boolean showTips) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(showBlurDarkTipsKey, showTips);
    }

    public static boolean isShowBlurDarkTips(Context context) {
        if (context == null) {
            return false;
        }
        // Defaults to false, so the blur/dark tips stay off until setBlurDarkTips(true) is stored.
        return getInstance(context).getBoolean(showBlurDarkTipsKey, false);
    }

    public static void setFilterRecommend(Context context, boolean filterRecommend) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(filterRecommendKey, filterRecommend);
    }

    /**
     * False for a null context but true for an unset key.
     */
    public static boolean isFilterRecommend(Context context) {
        if (context == null) {
            return false;
        }
        return getInstance(context).getBoolean(filterRecommendKey, true);
    }

    public static boolean isSmoothHandTipShown() {
        // The literal key "SMOOTH_HAND_TIP" is repeated in the setter below; both must stay
        // identical for the getter to read what the setter wrote.
        return getInstance(AppContextHolder.getContext()).getBoolean("SMOOTH_HAND_TIP", false);
    }

    public static void setSmoothHandTipShown(boolean isShown) {
        getInstance(AppContextHolder.getContext()).putBoolean("SMOOTH_HAND_TIP", isShown);
    }

    public static int getInvalidValue() {
        return invalidValue;
    }

    /**
     * Reads the stored count through getAienhanceFreeTime and writes it back plus one. On an empty
     * store the first call writes 1, and a stored 2 becomes 3.
     */
    public static void incrementAienhanceFreeTime(){
        int count = getAienhanceFreeTime() + 1;
        getInstance(BaseApplication.getApplication()).putInt(aienhanceFreeTimeKey, count);
    }

    /** 按 key 记录的使用次数（例如 eliminationpenFreeTimeKey），未记录时为 0 */
    public static int getUseCount(String key) {
        return getInstance(BaseApplication.getApplication()).getInt(key, 0);
    }

    /**
     * Follows the same read-plus-one pattern for any key. Because getUseCount supplies 0 for a
     * missing key, the first call stores 1.
     */
    public static void increaseUseCount(String key) {
        getInstance(BaseApplication.getApplication()).putInt(key, getUseCount(key) + 1);
    }

    public static void setFromGuide(Context context, boolean isFromGuide) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(fromGuideKey, isFromGuide);
    }

    public static boolean isFromGuide(Context context) {
        if (context == null) {
            return false;
        }
        // False for a null context and for an unset key.
        return getInstance(context).getBoolean(fromGuideKey, false);
    }

    public static void setRelightMaterialDownload(Context context, boolean isDownload) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(relightMaterialDownloadKey, isDownload);
    }

    public static boolean isRelightMaterialDownload(Context context) {
        if (context == null) {
            return false;
        }
        // Reads false until setRelightMaterialDownload(true) has been stored.
        return getInstance(context).getBoolean(relightMaterialDownloadKey, false);
    }

    /**
     * 是否Relight模式引导页已显示过
     */
    public static boolean isRelightGuideShown(Context context) {
        // A null context gives false, but an unset key gives true, so an empty store reports the
        // guide as already shown.
        if (context == null) {
            return false;
        }
        return getInstance(context).getBoolean(showRelightGuideKey, true);
    }

    /**
     * 是否Relight模式引导页已显示过
     */
    public static void setRelightGuide(Context context, boolean isShown) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(showRelightGuideKey, isShown);
    }

    /**
     * The null-context and unset-key cases both give true.
     */
    public static boolean isFirstUseAienhance(Context context) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(firstUseAienhanceKey, true);
    }

    public static void setFirstUseAienhance(Context context, boolean isUsed) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(firstUseAienhanceKey, isUsed);
    }

    /**
     * Each submodule gets its own key by appending the int to submoduleNewKey; for example, sub 5
     * uses "SP_KEY_SHOW_SUBMODULE_NEW5". A submodule with nothing stored reads as true.
     */
    public static boolean isSubmoduleNew(Context context, int sub) {
        if (context == null) {
            return true;
        }
        return getInstance(context).getBoolean(submoduleNewKey + sub, true);
    }

    public static void setSubmoduleNew(Context context, int sub, boolean isNew) {
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(submoduleNewKey + sub, isNew);
    }

    public static void setEnterAienhance(Context context, boolean isEnterAienhance){
        if (context == null) {
            return;
        }
        getInstance(context).putBoolean(enterAienhanceKey, isEnterAienhance);
    }

    public static boolean isEnterAienhance(Context context){
       // Short-circuits on a null context, so getInstance is only reached with a non-null one.
       return context != null && getInstance(context).getBoolean(enterAienhanceKey, false);
    }

    public static void setBeautyAdvanceEditAutoScroll(Context context, boolean b) {
        if(context == null){
            return;
        }
        getInstance(context).putBoolean(beautyAdvanceEditAutoScrollKey, b);
    }

    public static boolean isBeautyAdvanceEditAutoScroll(Context context) {
        if(context == null){
            return false;
        }
        // False for a null context and for an unset key.
        return getInstance(context).getBoolean(beautyAdvanceEditAutoScrollKey, false);
    }

    /**
     * Whether the one-time advance menu hint scroll was skipped; false until the flag is written.
     */
    public static boolean isAdvanceMenuScrollSkipped(Context context) {
        // Builds the key "SP_KEY_BEAUTY_ADVANCE_EDIT_AUTO_SCROLL_SKIPPED" from the auto-scroll
        // key, so this flag is stored apart from the auto-scroll flag itself.
        return readFlag(context, beautyAdvanceEditAutoScrollKey + "_SKIPPED");
    }

    private static void setBeautySoftHairTag(Context context,boolean value){
        if(context == null){
            return;
        }
        getInstance(context).putBoolean(beautySoftHairTagKey,value);
    }

    private static boolean hasBeautySoftHairTag(Context context){
        // Returns false for a null context without calling getInstance; otherwise it reads the tag
        // with false as default.
        return context !=null && getInstance(context).getBoolean(beautySoftHairTagKey,false);
    }

    public static void setDecorationGroupUpdate(String update){
        getInstance(AppContextHolder.getContext()).putString(DECORATION_GROUP_UPDATE, update);
    }

    public static void setDecorationUpdate(String update){
        getInstance(AppContextHolder.getContext()).putString(DECORATION_UPDATE, update);
    }

    public static String getDecorationGroupUpdate(){
        // Both decoration getters pass null as the default, so callers get null rather than an
        // empty string until a setter has written a value.
        return getInstance(AppContextHolder.getContext()).getString(DECORATION_GROUP_UPDATE, null);
    }

    public static String getDecorationUpdate(){
        return getInstance(AppContextHolder.getContext()).getString(DECORATION_UPDATE, null);
    }

    /**
     * 设置是否已经显示过"发现识别不到多人人脸tips"
     *
     * @param hasShow
     */
    public static void setHasShowMakeupMultiFaceTips(boolean hasShow) {
        getInstance(BaseApplication.getApplication()).putBoolean(hasShowMakeupMultiFaceTipsKey, hasShow);
    }

    public static boolean hasShowMakeupMultiFaceTips() {
        // Reads false until setHasShowMakeupMultiFaceTips(true) has been stored.
        return getInstance(BaseApplication.getApplication()).getBoolean(hasShowMakeupMultiFaceTipsKey, false);
    }


    public static void setShowMakeupNewIcon(boolean showNewIcon) {
        getInstance(BaseApplication.getApplication()).putBoolean(showMakeupNewIconKey, showNewIcon);
    }

    public static boolean isShowMakeupNewIcon() {
        // Reads true until a false value is stored, so the new icon shows on a fresh store.
        return getInstance(BaseApplication.getApplication()).getBoolean(showMakeupNewIconKey, true);
    }

    /**
     * 记录滤镜推荐与磨皮强度
     *
     * @param filterEffectsBeautyLevel 滤镜推荐的磨皮强度，0~100
     */
    public static void setFilterEffectsBeautyLevel(int filterEffectsBeautyLevel) {
        // Out-of-range values such as -1 or 101 return early and leave the previously stored level
        // unchanged.
        if (filterEffectsBeautyLevel < 0 || filterEffectsBeautyLevel > 100) {
            // 不合理的参数
            return;
        }

        getInstance(BaseApplication.getApplication()).putInt(filterEffectsBeautyLevelKey, filterEffectsBeautyLevel);
    }

    /**
     * 获取所存储的滤镜推荐与磨皮强度
     *
     * @return 0~100
     */
    public static int getFilterEffectsBeautyLevel() {
        // Returns 0 when no level has been stored.
        return getInstance(BaseApplication.getApplication()).getInt(filterEffectsBeautyLevelKey, 0);
    }

    public static void setIntSetting(Context context, String key, int value){
        // An empty or null key is rejected along with a null context; TextUtils.isEmpty covers
        // both.
        if(context == null || TextUtils.isEmpty(key)){
            return;
        }
        getInstance(context).putInt(key, value);
    }

    public static int getIntSetting(Context context, String key, int defaultValue){
        // A null context or an empty key returns 0 rather than defaultValue. For example,
        // getIntSetting(ctx, "", 5) gives 0, while an unknown non-empty key gives 5.
        return context == null || TextUtils.isEmpty(key) ? 0 : getInstance(context).getInt(key, defaultValue);
    }

    /**
     * Unlike setIntSetting, this method makes no key check. getIntByKey supplies 0 for a missing
     * key, so the first call stores 1.
     */
    public static void incrementIntSetting(String key){
        int count = getIntByKey(key) + 1;
        getInstance(BaseApplication.getApplication()).putInt(key, count);
    }

    public static int getIntByKey(String key) {
        return getInstance(BaseApplication.getApplication()).getInt(key, 0);
    }

    private static final String BEAUTY_FLAGS_KEY = "KEY_BEAUTY_FLAGS";
    private static final String BEAUTY_NEED_RESET_KEY = "KEY_BEAUTY_NEED_RESET";

    /** 是否保存过美颜配置（标记位）。 */
    public static boolean hasBeautyConfig(Context context) {
        // Tests whether the key is present, not the bit values. It turns true after any
        // setBeautyFlag call, even one that leaves the stored mask at 0.
        return context != null && getInstance(context).contains(BEAUTY_FLAGS_KEY);
    }

    /** 打开或清除 flags 中的各个美颜标记位。 */
    public static void setBeautyFlag(Context context, int flags, boolean on) {
        if (context == null) {
            return;
        }
        int current = getInstance(context).getInt(BEAUTY_FLAGS_KEY, 0);
        // Bits outside flags are kept. Example: a stored 0b0101 with flags 0b0010 and on=true
        // becomes 0b0111, while flags 0b0100 with on=false turns it into 0b0001.
        getInstance(context).putInt(BEAUTY_FLAGS_KEY, on ? (current | flags) : (current & ~flags));
    }

    public static void setNeedReset(Context context, boolean needReset) {
        if (context == null) {
            return;
        }
        // Writes the reset flag; there is no getter for BEAUTY_NEED_RESET_KEY here.
        getInstance(context).putBoolean(BEAUTY_NEED_RESET_KEY, needReset);
    }
}
