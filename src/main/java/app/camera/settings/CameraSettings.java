/*
 * Stores the camera and beautify screens' settings, one-shot tip flags and counters as key/value
 * entries in one preference store named CAMERACONFIG, plus a few static flags that live only in
 * memory and reset when the process restarts. Every stored value is read and written through
 * getPrefs, which builds one shared CameraSettings on first use, so all callers see the same
 * store. Most methods are getter and setter pairs; many accept a null Context by returning a fixed
 * fallback or skipping the write. Several read paths check SettingPrefs.isPendingStartup first and
 * return a startup value without reading the store. Some getters take their defaults from
 * elsewhere: device defaults, A/B test switches, a loaded beauty config or a filter's own default
 * alpha.
 */
package app.camera.settings;

import android.app.Application;
import android.content.Context;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.BeautyTypeUtils;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.BeautyLevelDefaults;
import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.elrovio.camera.face.DefaultConfigReset;
import com.elrovio.camera.fr.FrOperationInfo;
import com.elrovio.camera.mvp.helper.CameraSoundHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterIndex;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.feedback.util.PurchaseUtils;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Extends BasePreferences so each static method can call getInt, putInt, getBoolean, putString,
 * contains and remove on the shared instance; the constructor is private, so the only instance is
 * the one getPrefs creates.
 */
public class CameraSettings extends BasePreferences {

    public static final int MODE_ONE = 1;// 流畅模式
    public static final int MODE_TWO = 2;// 流畅+画质模式
    public static final int MODE_THREE = 3;// 默认

    public static final int DEFAULT_MOVIE_FILTER_ID = 1158;
    public static final String MOVIE_MASK_KEY = "MOVIE_MASK";

    /**
     * 0：未渐变：1：最小值渐变 2：最大值渐变
     */
    public static final int TYPE_NONE = -1;
    /**
     * TYPE_ZERO and TYPE_ONE are the stored values that getFilterShowTime returns as defaults and
     * that isMakeupRed and setMakeupRed compare against; the tab red dot also uses a third state,
     * 2, written as a plain literal in setMakeupRed.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;

    /**
     * 滤镜显示渐变字段。
     */
    public static final String FILTER_SHOW_TIME_KEY = "key_filter_show_time";

    public static final String NEED_SHOW_ARDIY_GUIDE_KEY = "key_need_show_ardiy_guide";
    public static final String NEW_BEAUTY_FUNCTION_USER_KEY = "KEY_NEW_BEAUTY_FUNCTINO_USER";

    public static final int SIZE_ONE = 1;
    public static final int SIZE_TWO = 2;

    public static final String IS_MOVIE_BLUR_LOVE_PURCHASE_KEY = "IS_MOVIE_BLUR_LOVE_PURCHASE";
    public static final String IS_MOVIE_PURCHASE_KEY = "IS_MOVIE_PURCHASE";

    public static final String CAMERA2_SUPPORT_LOG_KEY = "KEY_CAMERA2_SUPPORT_LOG";

    public static final String SELFIE_NEW_UI_KEY = "KEY_SELFIE_NEW_UI";

    public static final String FIRST_INTO_MOVIE_MODE_KEY = "first_into_movie_mode";

    public static final String IS_FIRST_USE_DISPERSION_KEY = "KEY_IS_FIRST_USE_DISPERSION";
    public static final String IS_SHOW_PREVIEW_DIALOG_KEY = "KEY_IS_SHOW_PREVIEW_DIALOG";

    public static final String HAS_CLICK_CONTOUR_KEY = "KEY_HAS_CLICK_CONTOUR";
    public static final String HAS_CLICK_NOSE_KEY = "KEY_HAS_CLICK_NOSE";
    public static final String HAS_CLICK_MOUTH_KEY = "KEY_HAS_CLICK_MOUTH";

    /**
     * Reads the in-memory sEnabled flag, which starts true in every process and is never written
     * to the preference store.
     */
    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static final int MODE_NONE_NEW = 0;// 无折衷模式
    public static final int MODE_ONE_NEW = 1;// 闪电模式
    public static final int MODE_TWO_NEW = 2;// 闪电模式+画质模式

    /**
     * Name of the one preference store behind getPrefs; all keys in this class live in it, so a
     * new key must not collide with any existing key, including the keys built from product ids or
     * gids below.
     */
    private static final String PREF_NAME = "CAMERACONFIG";
    private static final String SELFIE_VIEW_LINK_KEY = "KEY_SELFIE_VIEW_LINK";
    private static final String SELFIE_VIEW_ICON_LINK_KEY = "KEY_SELFIE_VIEW_ICON_LINK";
    private static final String SELFIE_SAVE_ICON_AD_PLATFORM_KEY = "SELFIE_SAVE_ICON_AD_PLATFORM";
    private static final String AD_SHOW_STATE_KEY = "AD_SHOW_STATE";
    private static final String SELFIE_UPDATE_MD5_KEY = "KEY_SELFIE_UPDATE_MD5";
    private static final String SHOULD_SET_FACELIFT_KEY = "KEY_SHOULD_SET_FACELIFT";
    private static final String SHOULD_SHOW_FACELIFT_DIALOG_KEY = "KEY_SHOULD_SHOW_FACELIFT_DIALOG";
    private static final String FACELIFT_TEST_CODE_KEY = "KEY_FACELIFT_TEST_CODE";
    private static final String SOUND_SETTING_KEY = "SOUND_SETTING";
    private static final String SOUND_TAKE_PICTURE_SETTING_KEY = "SOUND_TAKEPICTURE_SETTING";
    private static final String NONE_LOOK_FILTER_DATA_KEY = "NONE_LOOK_FILTER_DATA";
    private static final String SMART_EMBELLISH_LIP_KEY = "CAMERA_SETTING_SMART_EMBELLISH_LIP";
    private static final String SMART_BEAUTY_KEY = "CAMERA_SETTING_SMART_BEAUTY";
    private static final String DESALT_DARK_CIRCLE_KEY = "CAMERA_SETTING_DESALT_DARK_CIRCLE";
    private static final String ACNE_SPOT_KEY = "CAMERA_SETTING_ACNE_SPOT";
    private static final String SPECIAL_EFFECTS_KEY = "CAMERA_SETTING_SPECIAL_EFFECTS";
    private static final String SKIN_WHITENING_KEY = "CAMERA_SETTING_SKIN_WHITENING";
    private static final String REAL_TIME_PREVIEW_KEY = "REAL_TIME_PREVIEW";
    private static final String SUPPORT_TOUCH_TAKE_PICTURE_KEY = "SUPPORT_TOUCH_TAKE_PICTURE";
    private static final String TAKE_PICTURE_DELAY_MODE_KEY = "TAKE_PICTURE_DELAY_MODE";
    private static final String SAVED_MODE_KEY = "SAVED_MODE";
    private static final String MOVIE_FILTER_ID_KEY = "MOVIE_FILTER_ID";
    private static final String CHOSEN_THEME_KEY = "KEY_CHOSEN_THEME";
    private static final String CAMERA_TAKE_PHOTO_TYPE_KEY = "CAMERA_TAKE_PHOTO_TYPE";
    private static final String BEAUTIFY_CHOSEN_THEME_KEY = "KEY_BEAUTIFY_CHOSEN_THEME";
    private static final String BEAUTIFY_FINAL_USED_FILTER_KEY = "KEY_BEAUTIFY_FINAL_USED_FILTER";
    /**
     * The two per-filter degree prefixes form separate key families: filter 42 is stored as
     * beautify_filterdegree_42 by setBeautifyFilterDegree and read by getFilterAlpha, and as
     * filterdegree_42 by setFilterProgress and read by getFilterProgress.
     */
    private static final String BEAUTIFY_FILTER_DEGREE_PREFIX = "beautify_filterdegree_";
    private static final String FILTER_DEGREE_PREFIX = "filterdegree_";
    private static final String BLUR_DEGREE_KEY = "blur_degree";
    private static final String BEAUTIFY_FINAL_USED_THEME_KEY = "KEY_BEAUTIFY_FINAL_USED_THEME";
    private static final String BEAUTIFY_SHOW_FILTER_ANIMATION_KEY = "BEAUTIFY_SHOW_FILTER_ANIMATION";
    private static final String SAVE_ORIGINAL_IMAGE_KEY = "SAVE_ORIGINAL_IMAGE";

    private static final String CAMERA_ID_KEY = "CAMERA_ID";
    private static final String CAMERA_MUTE_TIPS_KEY = "CAMERA_MUTE_TIPS";
    private static final String CAMERA2_SWITCH_KEY = "KEY_CAMERA2_SWITCH";
    private static final String PICTURE_SAVE_COUNT_KEY = "PICTURE_SAVE_COUNT71041";
    private static final String PICTURE_SAVE_COUNT_MONTAGE_KEY = "PICTURE_SAVE_COUNT_MONTAGE71041";
    private static final String SHOW_REFERRAL_KEY = "SHOW_REFERRAL71041";
    private static final String PICTURE_FILTER_ID_KEY = "PICTURE_FILTER_ID";
    private static final String PICTURE_RATIO_KEY = "PICTRURE_RATIO";
    /**
     * Prefix for the second picture-ratio slot: setPictureRatio and getPictureRatio use
     * COMIC_PREFIX_PICTRURE_RATIO whenever type is anything other than 1.
     */
    private static final String COMIC_PREFIX = "COMIC_PREFIX_";
    private static final String PICTURE_BEAUTY_LEVEL_KEY = "PICTURE_BEAUTY_LEVEL";
    private static final String HAS_ADJUST_FAST_CAPTURE_KEY = "IS_HAS_ADJUST_FAST_CAPTURE";
    private static final String IS_FAST_CAPTURE_KEY = "IS_FAST_CAPTURE";
    private static final String AR_SWITCH_KEY = "AR_SWITCH";
    private static final String AR_SWITCH_TIP_KEY = "KEY_AR_SWITCH_TIP";
    private static final String AR_BGM_ON_OFF_KEY = "AR_BGM_ON_OFF";
    private static final String USE_DEFAULT_AR_KEY = "USE_DEFAULT_AR";
    /**
     * Per-group key prefix with no separator: group 3 is stored under AR_GROUP_ONLINE_AT3 and
     * group 12 under AR_GROUP_ONLINE_AT12.
     */
    private static final String AR_GROUP_ONLINE_AT_PREFIX = "AR_GROUP_ONLINE_AT";
    private static final String ARCORE_CAMERA_ID_KEY = "KEY_ARCORE_CAMERA_ID";
    private static final String USE_HOT_AR_KEY = "USE_HOT_AR";
    private static final String SHOW_CANCEL_AR_TIP_KEY = "SHOW_CANCEL_AR_TIP";
    private static final String SHOW_AR_SEARCH_TIP_KEY = "SHOW_AR_SEARCH_TIP";
    private static final String SETTING_WATER_MARK_ON_OFF_KEY = "SETTING_WATER_MARK_ON_OFF";
    private static final String FIRST_OPEN_AUDIO_PERMISSION_KEY = "IS_FIRST_OPEN_AUDIO_PERMISSION";
    private static final String NEW_UI_TAG_KEY = "KEY_NEW_UI_TAG";
    /** 上一次拍照选择的第二屏 */
    private static final String SECOND_IN_CAMERA_ACTIVITY_KEY = "SECOND_IN_CAMERA_ACTIVITY";
    private static final String MAKEUP_MANUAL_ADJUST_TIMES_KEY = "MAKEUP_MANUAL_ADJUST_TIMES";
    private static final String MAKEUP_PART_FEATURE_TIPS_TIMES_KEY = "MAKEUP_PART_FEATURE_TIPS_TIMES";
    private static final String MAKEUP_FINETUNE_TIPS_TIMES_KEY = "MAKEUP_FINETUNE_TIPS_TIMES";
    private static final String FIRST_RUN_GOTO_AIRBRUSH_KEY = "FIRST_RUN_GOTO_AIRBRUSH";
    private static final String REFRESH_MAKEUP_DATA_KEY = "KEY_REFRESH_MAKEUPDATA";
    private static final String REMOVE_BEVERAGE_ACNE_SWITCH_KEY = "REMOVE_BEVERAGEACNE_SWITCH";
    private static final String BEAUTY_TAB_TYPE_KEY = "BEAUTY_TAB_TYPE";
    private static final String HAS_CLICK_HAIR_KEY = "KEY_HAS_CLICK_HAIR";
    private static final String VIDEO_2_GIF_VIDEO_MODE_TIP_KEY = "VIDEO_2_GIF_VIDEO_MODE_TIP";
    private static final String VIDEO_2_GIF_SELFIE_MODE_TIP_KEY = "VIDEO_2_GIF_SELFIE_MODE_TIP";

    private static final String FILTER_BLUR_KEY = "FILTER_BLUR";
    private static final String FILTER_DARK_KEY = "FILTER_DARK";

    public static final String ALPHA_BEAUTY_LEVEL_CAMERA_BACK_KEY = "KEY_ALPHA_BEAUTY_LEVEL_CAMERA_BACK";

    private static final String BEAUTY_HAIR_FIRST_SHOW_KEY = "KEY_BEAUTY_HAIR_FIRST_SHOW";

    /**
     * 美妆小红点 actionbar 美妆的小圆点 & tab 小圆点 1-红点 2-不显示
     */
    private static final String BAR_MAKEUP_RED_KEY = "KEY_BAR_MAKEUP_RED";
    /**
     * Holds the tab dot's one-shot state: 0 not yet shown, 1 showing, 2 dismissed. A true call to
     * setMakeupRed moves it only from 0 to 1; a false call sets 2 from any state.
     */
    private static final String TAB_MAKEUP_RED_KEY = "KEY_TAB_MAKEUP_RED";

    /**
     * Created once, inside the synchronized getPrefs, and reused by every later call whatever
     * context those calls pass.
     */
    private static CameraSettings sInstance;

    private static final String FR_AVAILABLE_KEY = "FR_AVAILABLE";
    private static final String FR_SHOW_STATE_KEY = "FR_SHOW_STATE";

    private static final String SET_WATER_MASK_SWITCH_KEY = "IS_SET_WATER_MASK_SWITCH";

    private static final String EX_MOVING_AVERAGE_KEY = "IS_EX_MOVING_AVERAGE";
    private static final String EX_MOVING_AVERAGE_V2_KEY = "IS_EX_MOVING_AVERAGE_V2";

    /**
     * sEnabled, sCameraId, sBeautyFlag, sSecondFlag and sCamera2Flag live only in memory: each
     * starts from its initializer when the process starts, and none of them is written to the
     * store.
     */
    private static boolean sEnabled = true;
    /**
     * Camera id reported while SettingPrefs reports a pending startup; it starts at 1 and changes
     * only through setCameraIdValue, independently of the stored CAMERA_ID.
     */
    private static int sCameraId = 1;
    private static boolean sBeautyFlag = true;
    private static boolean sSecondFlag = false;
    private static boolean sCamera2Flag = false;

    /**
     * Private so that instances come only from getPrefs, which always passes PREF_NAME as the
     * store name.
     */
    private CameraSettings(Context context, String name) {
        super(context, name);
    }

    /**
     * Returns the shared instance, building it with the first caller's context; once it exists,
     * later calls do not use their context argument. The synchronized modifier keeps two threads
     * from each creating an instance on first use. The BasePreferences return type limits callers
     * to the base store methods.
     */
    private static synchronized BasePreferences getPrefs(Context context) {
        if (sInstance == null) {
            sInstance = new CameraSettings(context, PREF_NAME);
        }
        return sInstance;
    }

    /**
     * 当前美颜主题
     */
    public static int getChosenTheme(Context context) {
        // While startup is pending the store is not read and theme 0 is reported; otherwise an
        // unset key reads as 5016.
        if (SettingPrefs.isPendingStartup()) {
            return 0;
        }
        return getPrefs(context).getInt(CHOSEN_THEME_KEY, 5016);
    }

    public static void setChosenTheme(Context context, int themeId) {
        if (context == null) {
            return;
        }
        // A null context drops the write without error; most setters in this class follow the same
        // pattern.
        getPrefs(context).putInt(CHOSEN_THEME_KEY, themeId);
    }

    /**
     * The saved facing mode (1 front, 0 back) for the camera that asks; unset gives the facing it
     * asks for.
     */
    public static int getFacingMode(Context context, boolean isFrontCamera) {
        if (context == null) {
            return isFrontCamera ? 1 : 0;
        }
        // The key here is a literal rather than a named constant, so any writer of this value must
        // use exactly CAMERA_FACING_MODE.
        return getPrefs(context).getInt("CAMERA_FACING_MODE", isFrontCamera ? 1 : 0);
    }

    /**
     * 合拍的时候拍摄的哪一个摄像头
     */
    public static int getArCoreCameraId(Context context) {
        if (context == null) {
            return 0;
        }
        // An unset key reads as 1, while a null context gives 0, so the two fallbacks differ.
        return getPrefs(context).getInt(ARCORE_CAMERA_ID_KEY, 1);
    }

    public static void setArCoreCameraId(Context context, int cameraId) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(ARCORE_CAMERA_ID_KEY, cameraId);
    }

    public static boolean isShowCancelArTip(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(SHOW_CANCEL_AR_TIP_KEY, false);
    }

    public static void setShowCancelArTip(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SHOW_CANCEL_AR_TIP_KEY, isShow);
    }

    public static boolean isArBgmOn(Context context) {
        // Background music defaults to on when unset, but a null context reports off rather than
        // that default.
        return context != null && (getPrefs(context).getBoolean(AR_BGM_ON_OFF_KEY, true));
    }

    private static final String GENDER_ENABLED_KEY = "gender_enabled";

    /** Whether the renderers are told each face's gender (the setting page's switch; on until switched off). */
    public static boolean isGenderEnabled(Context context) {
        return context != null && getPrefs(context).getBoolean(GENDER_ENABLED_KEY, true);
    }

    public static void setGenderEnabled(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(GENDER_ENABLED_KEY, enabled);
    }

    public static void setArBgmOn(Context context, boolean isBgmOn) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(AR_BGM_ON_OFF_KEY, isBgmOn);
    }

    public static boolean isArSwitchTip(Context context) {
        return context != null && (getPrefs(context).getBoolean(AR_SWITCH_TIP_KEY, true));
    }

    public static boolean isShowArSearchTip(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(SHOW_AR_SEARCH_TIP_KEY, false);
    }

    public static void setShowArSearchTip(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SHOW_AR_SEARCH_TIP_KEY, isChecked);
    }

    public static void setArSwitchTip(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(AR_SWITCH_TIP_KEY, isChecked);
    }

    private static final String IP_STORE_ENTRY_NEW_KEY = "KEY_IP_STORE_ENTRY_NEW";
    private static final String PAY_MATERIAL_PENDING_KEY = "KEY_PAY_MATERIAL_PENDING";

    /** The AR "new materials" tab shows its long-press preview guide once. */
    public static boolean isShowArPreviewGuide() {
        // Shares IS_SHOW_PREVIEW_DIALOG_KEY with isShowPreviewDialog and setShowPreviewDialog, so
        // writing through either pair changes what both read; both default to true.
        return getPrefs(BaseApplication.getApplication()).getBoolean(IS_SHOW_PREVIEW_DIALOG_KEY, true);
    }

    public static void setShowArPreviewGuide(boolean show) {
        getPrefs(BaseApplication.getApplication()).putBoolean(IS_SHOW_PREVIEW_DIALOG_KEY, show);
    }

    /** The IP store entry of the AR panel loses its new mark once opened. */
    public static void setIpStoreEntryNew(boolean isNew) {
        getPrefs(BaseApplication.getApplication()).putBoolean(IP_STORE_ENTRY_NEW_KEY, isNew);
    }

    private static final String AR_APPLIED_KEY = "KEY_AR_APPLIED";

    private static final String AR_MATERIAL_FLAG_KEY = "KEY_AR_MATERIAL_FLAG";

    /** Cleared when a clicked AR material fails its file check. */
    public static void setArMaterialFlag(boolean ok) {
        getPrefs(BaseApplication.getApplication()).putBoolean(AR_MATERIAL_FLAG_KEY, ok);
    }

    /** An AR bought or unlocked in its purchase dialog was applied to the camera. */
    public static void setArApplied(boolean applied) {
        getPrefs(BaseApplication.getApplication()).putBoolean(AR_APPLIED_KEY, applied);
    }

    /** A hot-jump AR material that needs paying is waiting for its purchase. */
    public static void setPayMaterialPending(boolean pending) {
        getPrefs(BaseApplication.getApplication()).putBoolean(PAY_MATERIAL_PENDING_KEY, pending);
    }

    public static boolean isArSwitch(Context context) {
        return context != null && getPrefs(context).getBoolean(AR_SWITCH_KEY, false);
    }

    public static void setArSwitch(Context context, boolean isOn) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(AR_SWITCH_KEY, isOn);
    }

    /**
     * Defaults to true when unset, yet a null context reports false.
     */
    public static boolean isUseDefaultAr(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(USE_DEFAULT_AR_KEY, true);
    }

    public static void setUseDefaultAr(Context context, boolean useDefault) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(USE_DEFAULT_AR_KEY, useDefault);
    }

    public static long getUseHotAr(Context context) {
        if (context == null) {
            return 0;
        }
        // Stored as a long with default 0; a null context also gives 0, so 0 cannot tell the two
        // cases apart.
        return getPrefs(context).getLong(USE_HOT_AR_KEY, 0L);
    }

    public static void setUseHotAr(Context context, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putLong(USE_HOT_AR_KEY, value);
    }

    public static int getArGroupOnlineAt(Context context, int groupKey) {
        if (context == null) {
            return 0;
        }
        // Reads the entry for this group only; 0 means nothing was stored for the group or there
        // was no context.
        return getPrefs(context).getInt(AR_GROUP_ONLINE_AT_PREFIX + groupKey, 0);
    }

    public static void setArGroupOnlineAt(Context context, int groupKey, int timestamp) {
        if (context == null) {
            return;
        }
        // Overwrites any earlier value for this group only; other groups' keys are untouched.
        getPrefs(context).putInt(AR_GROUP_ONLINE_AT_PREFIX + groupKey, timestamp);
    }

    public static boolean isNeedShowArDiyGuide(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(NEED_SHOW_ARDIY_GUIDE_KEY, true);
    }

    public static void setNeedShowArDiyGuide(Context context, boolean isNeed) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(NEED_SHOW_ARDIY_GUIDE_KEY, isNeed);
    }

    /**
     * Backed by NEW_BEAUTY_FUNCTION_USER_KEY with default false, so only an explicit
     * setNewQuaraNorUser(true) makes this true.
     */
    public static boolean isNewQuaraNorUser(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(NEW_BEAUTY_FUNCTION_USER_KEY, false);
    }

    public static void setNewQuaraNorUser(Context context, boolean isNewUser) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(NEW_BEAUTY_FUNCTION_USER_KEY, isNewUser);
    }

    public static int getWaterMarkId(Context context) {
        // Reads through the application context from BaseApplication, falling back to 1001 when
        // unset; setWaterMarkId writes the same key.
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.WATER_MARK_ID_KEY, 1001);
    }

    /** The share-page interstitial state flag; -1 until it is first set. */
    public static int getAdShowState(Context context) {
        return getPrefs(context).getInt(AD_SHOW_STATE_KEY, -1);
    }

    public static void setAdShowState(Context context, int state) {
        getPrefs(context).putInt(AD_SHOW_STATE_KEY, state);
    }

    /**
     * -1 serves both as the null-context result and as the unset default.
     */
    public static int getSelfieSaveIconAdPlatform(Context context) {
        if (context == null) {
            return -1;
        }
        return getPrefs(context).getInt(SELFIE_SAVE_ICON_AD_PLATFORM_KEY, -1);
    }

    public static String getSelfieViewIconLink(Context context) {
        if (context == null) {
            return "";
        }
        // An empty string stands for no link both when the key is unset and when there is no
        // context.
        return getPrefs(context).getString(SELFIE_VIEW_ICON_LINK_KEY, "");
    }

    public static String getSelfieViewLink(Context context) {
        if (context == null) {
            return "";
        }
        return getPrefs(context).getString(SELFIE_VIEW_LINK_KEY, "");
    }

    public static String getSelfieUpdateMd5(Context context) {
        if (context == null) {
            return "";
        }
        return getPrefs(context).getString(SELFIE_UPDATE_MD5_KEY, "");
    }

    public static int getBeautifyChosenTheme(Context context) {
        if (context == null) {
            return 0;
        }
        // Same 5016 default as getChosenTheme but under a separate key and without the
        // pending-startup check; a null context gives 0.
        return getPrefs(context).getInt(BEAUTIFY_CHOSEN_THEME_KEY, 5016);
    }

    public static int getBeautifyFinalUsedTheme(Context context) {
        if (context == null) {
            return -1;
        }
        // -1 means no final theme has been recorded; a null context gives the same -1.
        return getPrefs(context).getInt(BEAUTIFY_FINAL_USED_THEME_KEY, -1);
    }

    public static int getBeautyFaceMaking() {
        // Unset reads as 2; this pair uses the application context, so callers need no context of
        // their own.
        return getPrefs(BaseApplication.getApplication()).getInt("BEAUTY_FACE_MAKING", 2);
    }

    public static void setBeautyFaceMaking(int value) {
        getPrefs(BaseApplication.getApplication()).putInt("BEAUTY_FACE_MAKING", value);
    }

    public static boolean isShowFilterAnimation(Context context) {
        return context != null && (getPrefs(context).getBoolean(BEAUTIFY_SHOW_FILTER_ANIMATION_KEY, false));
    }

    /**
     * 水印开关是否打开
     */
    public static boolean isWaterMarkOn(Context context) {
        // Reported off while startup is pending, whatever is stored, and off when unset.
        if (context == null || SettingPrefs.isPendingStartup()) {
            return false;
        }

        return getPrefs(context).getBoolean(SETTING_WATER_MARK_ON_OFF_KEY, false);
    }

    /**
     * 设置水印开关
     */
    public static void setWaterMarkOn(Context context, boolean isOn) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SETTING_WATER_MARK_ON_OFF_KEY, isOn);
    }

    /**
     * 设置水印ID
     *
     */
    public static void setWaterMarkId(Context context, int id) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(WATER_MARK_ID_KEY, id);
    }

    public static void setSelfieSaveIconAdPlatform(Context context, int adPlatform) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(SELFIE_SAVE_ICON_AD_PLATFORM_KEY, adPlatform);
    }

    public static void setSelfieViewIconLink(Context context, String link) {
        if (context == null) {
            return;
        }
        getPrefs(context).putString(SELFIE_VIEW_ICON_LINK_KEY, link);
    }

    public static void setSelfieViewLink(Context context, String link) {
        if (context == null) {
            return;
        }
        getPrefs(context).putString(SELFIE_VIEW_LINK_KEY, link);
    }

    public static void setSelfieUpdateMd5(Context context, String link) {
        if (context == null) {
            return;
        }
        getPrefs(context).putString(SELFIE_UPDATE_MD5_KEY, link);
    }

    public static int getCameraTakePhotoType(Context context) {
        if (context == null) {
            return 0;
        }
        // Photo type 0 is returned both when unset and when there is no context.
        return getPrefs(context).getInt(CAMERA_TAKE_PHOTO_TYPE_KEY, 0);
    }

    public static void setCameraTakePhotoType(Context context, int cameraTakePhotoType) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(CAMERA_TAKE_PHOTO_TYPE_KEY, cameraTakePhotoType);
    }

    public static void setShouldSetFacelift(Context context, boolean isShouldSetFacelift) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SHOULD_SET_FACELIFT_KEY, isShouldSetFacelift);
    }

    public static boolean isShouldSetFacelift(Context context) {
        if (context == null) {
            return false;
        }
        // Defaults to true when unset, yet a null context reports false.
        return getPrefs(context).getBoolean(SHOULD_SET_FACELIFT_KEY, true);
    }

    public static void setShouldShowFaceliftDialog(Context context, boolean isShouldShowFaceliftDialog) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SHOULD_SHOW_FACELIFT_DIALOG_KEY, isShouldShowFaceliftDialog);
    }

    public static boolean isShouldShowFaceliftDialog(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(SHOULD_SHOW_FACELIFT_DIALOG_KEY, false);
    }

    public static int getFaceliftTestCode(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(FACELIFT_TEST_CODE_KEY, 0);
    }

    public static boolean isFaceliftTestCodeTwo(Context context) {
        // True only when the stored test code is exactly 2; an unset key or null context gives 0,
        // hence false.
        return getFaceliftTestCode(context) == 2;
    }

    public static void setSoundSetting(Context context, boolean isSoundSetting) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SOUND_SETTING_KEY, isSoundSetting);
    }

    public static boolean isSoundSettingEnabled(Context context) {
        // A null context reports sound on. Otherwise an unset key takes its default from
        // DeviceUtil.isDefaultEnabled, so two devices with nothing stored can answer differently;
        // once setSoundSetting has written a value, that value wins on every device.
        if (context == null) {
            return true;
        } else if (DeviceUtil.isDefaultEnabled(context)) {
            return getPrefs(context).getBoolean(SOUND_SETTING_KEY, true);
        } else {
            return getPrefs(context).getBoolean(SOUND_SETTING_KEY, false);
        }
    }

    public static void setSoundTakePictureSetting(Context context, boolean isSoundSetting) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SOUND_TAKE_PICTURE_SETTING_KEY, isSoundSetting);
    }

    public static boolean isSoundTakePictureEnabled(Context context) {
        if (context == null) {
            return true;
        } else {
            // An unset key follows the device: when CameraSoundHelper reports silent mode the
            // shutter sound defaults to off, otherwise on. A stored value overrides this.
            return getPrefs(context).getBoolean(SOUND_TAKE_PICTURE_SETTING_KEY, !CameraSoundHelper.isSilentMode(context));
        }
    }

    /**
     * 延时拍照方式：0 不延时，1 延时 3 秒，2 延时 6 秒。A null context reads as no delay.
     */
    public static int getTakePictureDelayMode(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(TAKE_PICTURE_DELAY_MODE_KEY, 0);
    }

    /**
     * 保存过的美型模式：0 为未保存。The face list reports a tone tap with a saved mode instead of
     * selecting it.
     */
    public static int getSavedMode(Context context) {
        return getPrefs(context).getInt(SAVED_MODE_KEY, 0);
    }

    public static void setSupportTouchTakePicture(Context context, boolean isBoolean) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SUPPORT_TOUCH_TAKE_PICTURE_KEY, isBoolean);
    }

    public static boolean isSupportTouchTakePicture(Context context) {
        return context != null && (getPrefs(context).getBoolean(SUPPORT_TOUCH_TAKE_PICTURE_KEY, false));
    }

    public static void setRealTimePreview(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(REAL_TIME_PREVIEW_KEY, isChecked);
    }

    public static int getPictureBeautyLevel(Context context) {
        int defaultBeautyLevel = BeautyLevelDefaults.getDefaultBeautyLevel(context);
        // An unset key reads as the level from BeautyLevelDefaults for this context; a null
        // context returns 4 instead of reading the store.
        return context == null ? 4 : getPrefs(context).getInt(PICTURE_BEAUTY_LEVEL_KEY, defaultBeautyLevel);
    }

    public static void setPictureBeautyLevel(Context context, int beautyLevel) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(PICTURE_BEAUTY_LEVEL_KEY, beautyLevel);
    }

    public static void setPictureRatio(Context context, int ratio, int type) {
        if (context == null) {
            return;
        }

        // type 1 writes the plain key; every other type, for example 0 or 2, writes the
        // COMIC_PREFIX_ key, so all non-1 types share that second slot.
        if (type == 1) {
            getPrefs(context).putInt(PICTURE_RATIO_KEY, ratio);
        } else {
            getPrefs(context).putInt(COMIC_PREFIX + PICTURE_RATIO_KEY, ratio);
        }
    }

    public static void setPictureRatio(Context context, int ratio) {
        // Shortcut that always writes the type-1 slot.
        setPictureRatio(context, ratio, 1);
    }

    public static int getPictureRatio(Context context, int type) {
        // A null context and a pending startup both report ratio 1 without reading the store.
        if (context == null || SettingPrefs.isPendingStartup()) {
            return 1;
        }

        int ratio;
        if (type == 1) {
            ratio = getPrefs(context).getInt(PICTURE_RATIO_KEY, 1);
        } else {
            ratio = getPrefs(context).getInt(COMIC_PREFIX + PICTURE_RATIO_KEY, 1);
        }

        // Normalizes the stored value to 1, 2 or 3: 1 and 2 pass through, and anything else, for
        // example 0 or 5, comes back as 3. An unset key reads as 1 and so returns 1.
        switch (ratio) {
            case 2:
                return 2;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    public static int getPictureRatio(Context context) {
        return getPictureRatio(context, 1);
    }

    public static void setPictureFilterId(Context context, int filterId) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(PICTURE_FILTER_ID_KEY, filterId);
    }

    public static int getPictureFilterId(Context context) {
        // A pending startup reports filter 0; otherwise an unset key reads as 1191.
        if (SettingPrefs.isPendingStartup()) {
            return 0;
        }
        return getPrefs(context).getInt(PICTURE_FILTER_ID_KEY, 1191);
    }

    public static void setHasAdjustFastCapture(Context context, boolean hasAdjustFastCapture) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(HAS_ADJUST_FAST_CAPTURE_KEY, hasAdjustFastCapture);
    }

    public static boolean isHasAdjustFastCapture(Context context) {
        return context != null && (getPrefs(context).getBoolean(HAS_ADJUST_FAST_CAPTURE_KEY, false));
    }

    public static void setFastCapture(Context context, boolean isFastCapture) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(IS_FAST_CAPTURE_KEY, isFastCapture);
    }

    public static boolean isFastCapture(Context context) {
        return context != null && (getPrefs(context).getBoolean(IS_FAST_CAPTURE_KEY, false));
    }

    public static void setFirstOpenAudioPermission(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(FIRST_OPEN_AUDIO_PERMISSION_KEY, isChecked);
    }

    public static boolean isFirstOpenAudioPermission(Context context) {
        // Default true, so this reads true until false is stored; a null context reads false.
        return context != null && getPrefs(context).getBoolean(FIRST_OPEN_AUDIO_PERMISSION_KEY, true);
    }

    public static void setCameraIdValue(int id) {
        // Changes only the in-memory id used during a pending startup; the stored CAMERA_ID is
        // untouched.
        sCameraId = id;
    }

    private static int getCameraIdValue() {
        return sCameraId;
    }

    public static void setCameraId(Context context, int id) {
        // Unlike most setters here, a null context throws NullPointerException instead of being
        // ignored; both camera id getters below do the same.
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        getPrefs(context).putInt(CAMERA_ID_KEY, id);
    }

    public static int getCameraIdCompat(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        // During a pending startup the in-memory id is returned and neither the store nor
        // FrontCameraSettings is consulted.
        if (SettingPrefs.isPendingStartup()) {
            return getCameraIdValue();
        } else {
            // The boolean from FrontCameraSettings.e becomes defValue below and so only decides
            // the default for an unset CAMERA_ID.
            boolean legacyCompatible = com.renvozo.library.camera.util.FrontCameraSettings.e(context);
            return getCameraIdOrDefault(context, legacyCompatible);
        }
    }

    public static int getCameraIdOrDefault(Context context, boolean defValue) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        if (SettingPrefs.isPendingStartup()) {
            return getCameraIdValue();
        } else {
            // Android's CameraInfo constants are 1 for front and 0 for back, so an unset key
            // yields 1 when defValue is true and 0 when it is false; a stored id always wins over
            // either.
            int id = defValue ? CameraInfo.CAMERA_FACING_FRONT : CameraInfo.CAMERA_FACING_BACK;
            return getPrefs(context).getInt(CAMERA_ID_KEY, id);
        }
    }

    public static void setFilterBlur(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(FILTER_BLUR_KEY, value);
    }

    public static boolean isFilterBlur(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(FILTER_BLUR_KEY, false);
    }

    public static void setFilterDark(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(FILTER_DARK_KEY, value);
    }

    public static boolean isFilterDark(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(FILTER_DARK_KEY, false);
    }

    public static void setBlurDegree(Context context, int value) {
        getPrefs(context).putInt(BLUR_DEGREE_KEY, value);
    }

    public static int getBlurDegree(Context context) {
        // An unset blur degree reads as 70.
        return getPrefs(context).getInt(BLUR_DEGREE_KEY, 70);
    }

    public static void setAlphaBeautyLevelCameraBack(Context context, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(ALPHA_BEAUTY_LEVEL_CAMERA_BACK_KEY, value);
    }

    public static int getAlphaBeautyLevelCameraBack(Context context) {
        // Both an unset key and a null context give 0.
        return context != null ? getPrefs(context).getInt(ALPHA_BEAUTY_LEVEL_CAMERA_BACK_KEY, 0) : 0;
    }

    public static boolean isSaveOriginalImage(Context context) {
        return context != null && getPrefs(context).getBoolean(SAVE_ORIGINAL_IMAGE_KEY, false);
    }

    public static void setSaveOriginalImage(Context context, boolean isSave) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SAVE_ORIGINAL_IMAGE_KEY, isSave);
    }

    /**
     * 未保存过透明度时（1000）使用滤镜默认透明度
     */
    public static int getFilterAlpha(@NonNull Filter filter) {
        int id = filter.getFilterId();
        // 1000 is a sentinel: an unset key reads as 1000, and so does an explicitly stored 1000,
        // and both are replaced by the filter's own default alpha. A stored 65 is returned as 65.
        int value = getPrefs(BaseApplication.getApplication()).getInt(BEAUTIFY_FILTER_DEGREE_PREFIX + id, 1000);
        if (value == 1000) {
            value = filter.getFilterDefaultAlpha();
        }
        return value;
    }

    /**
     * Same 1000 fallback as getFilterAlpha, but under "filterdegree_" + id. That is a separate key
     * set, written by setFilterProgress. A null filter gives 0.
     */
    public static int getFilterProgress(Filter filter) {
        if (filter == null) {
            return 0;
        }
        int id = filter.getFilterId();
        int value = getPrefs(BaseApplication.getApplication()).getInt(FILTER_DEGREE_PREFIX + id, 1000);
        if (value == 1000) {
            value = filter.getFilterDefaultAlpha();
        }
        return value;
    }

    public static void setFilterProgress(int id, int value) {
        // Writes the key family that getFilterProgress reads; getFilterAlpha reads the
        // beautify_filterdegree_ family instead.
        getPrefs(BaseApplication.getApplication()).putInt(FILTER_DEGREE_PREFIX + id, value);
    }

    public static void setBeautifyChosenTheme(Context context, int themeId) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(BEAUTIFY_CHOSEN_THEME_KEY, themeId);
    }

    public static void setBeautifyFinalUsedTheme(Context context, int themeId) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(BEAUTIFY_FINAL_USED_THEME_KEY, themeId);
    }

    public static void setBeautifyFilterDegree(int id, int value) {
        // Writes the key family that getFilterAlpha reads; storing 1000 makes the next read fall
        // back to the filter's default alpha.
        getPrefs(BaseApplication.getApplication()).putInt(BEAUTIFY_FILTER_DEGREE_PREFIX + id, value);
    }

    public static void setBeautifyFinalUsedFilter(Context context, int filterId) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(BEAUTIFY_FINAL_USED_FILTER_KEY, filterId);
    }

    public static int getBeautifyFinalUsedFilter(Context context) {
        if (context == null) {
            return -1;
        }
        // -1 means no filter has been recorded, and is also the null-context result.
        return getPrefs(context).getInt(BEAUTIFY_FINAL_USED_FILTER_KEY, -1);
    }

    public static void setShowFilterAnimation(Context context, boolean show) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(BEAUTIFY_SHOW_FILTER_ANIMATION_KEY, show);
    }

    public static void setSpecialEffects(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SPECIAL_EFFECTS_KEY, isChecked);
    }

    public static boolean isSpecialEffectsEnabled(Context context) {
        // A null context reads as enabled here, as it does in isAcneSpotEnabled,
        // isDesaltDarkCircleEnabled, isSmartEmbellishLipEnabled and isCameraMuteTips, unlike the
        // false fallback most other getters use; an unset key also reads as enabled.
        return context == null || getPrefs(context).getBoolean(SPECIAL_EFFECTS_KEY, true);
    }

    public static void setSkinWhitening(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SKIN_WHITENING_KEY, isChecked);
    }

    public static boolean isSkinWhiteningEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // An unset key follows DeviceUtil.isDefaultEnabled for this device; a null context returns
        // false even where the device default would be on.
        boolean defaultValue = DeviceUtil.isDefaultEnabled(context);
        return getPrefs(context).getBoolean(SKIN_WHITENING_KEY, defaultValue);
    }

    public static void setAcneSpot(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(ACNE_SPOT_KEY, isChecked);
    }

    public static boolean isAcneSpotEnabled(Context context) {
        return context == null || getPrefs(context).getBoolean(ACNE_SPOT_KEY, true);
    }

    public static void setDesaltDarkCircle(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(DESALT_DARK_CIRCLE_KEY, isChecked);
    }

    public static boolean isDesaltDarkCircleEnabled(Context context) {
        return context == null || getPrefs(context).getBoolean(DESALT_DARK_CIRCLE_KEY, true);
    }

    public static void setSmartBeauty(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SMART_BEAUTY_KEY, isChecked);
    }

    public static boolean isSmartBeautyEnabled(Context context) {
        if (context == null) {
            return false;
        }

        // Same device-driven default as isSkinWhiteningEnabled, with false for a null context.
        boolean defaultValue = DeviceUtil.isDefaultEnabled(context);
        return getPrefs(context).getBoolean(SMART_BEAUTY_KEY, defaultValue);
    }

    public static void setSmartEmbellishLip(Context context, boolean isChecked) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SMART_EMBELLISH_LIP_KEY, isChecked);
    }

    public static boolean isSmartEmbellishLipEnabled(Context context) {
        return context == null || getPrefs(context).getBoolean(SMART_EMBELLISH_LIP_KEY, true);
    }

    public static void setCameraMuteTips(Context context, boolean isShow) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CAMERA_MUTE_TIPS_KEY, isShow);
    }

    public static boolean isCameraMuteTips(Context context) {
        return context == null || getPrefs(context).getBoolean(CAMERA_MUTE_TIPS_KEY, true);
    }

    public static void setNoneLookFilterData(Context context, FilterIndex filterData) {
        if (context == null) {
            return;
        }

        // A null filterData stores a null string, which getNoneLookFilterData then reads back as
        // no data.
        String jsonStr = filterData == null ? null : com.renvozo.webview.utils.c_2.a().toJson(filterData);
        getPrefs(context).putString(NONE_LOOK_FILTER_DATA_KEY, jsonStr);
    }

    @Nullable
    public static FilterIndex getNoneLookFilterData(Context context) {
        if (context == null) {
            return null;
        }

        String jsonStr = getPrefs(context).getString(NONE_LOOK_FILTER_DATA_KEY, null);
        // Missing or empty JSON means nothing was saved, so null is returned without parsing.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            return com.renvozo.webview.utils.c_2.a().fromJson(jsonStr, FilterIndex.class);
        } catch (Exception e) {
            // On a parse failure the exception is passed to Debug.b and null is returned, so
            // callers see bad data the same way as no data.
            Debug.b(e);
        }
        return null;
    }

    public static int getFilterIndexCategoryId(Context context) {
        // Null from getNoneLookFilterData, whether from a null context, nothing saved or
        // unparsable JSON, is replaced by the default index before the category id is read, so
        // this never returns from a null index.
        FilterIndex filterIndex = getNoneLookFilterData(context);
        if (filterIndex == null) {
            filterIndex = createDefaultFilterIndex();
        }
        return filterIndex.getCategoryIdWhenSelect();
    }

    private static FilterIndex createDefaultFilterIndex() {
        // Built fresh on each call, so no default instance is shared between callers.
        return new FilterIndex(101, -1, -1, -1, 0);
    }

    public static boolean isRefreshMakeupData() {
        return getPrefs(BaseApplication.getApplication()).getBoolean(CameraSettings.REFRESH_MAKEUP_DATA_KEY, true);
    }

    public static void setRefreshMakeupData(boolean value) {
        getPrefs(BaseApplication.getApplication()).putBoolean(CameraSettings.REFRESH_MAKEUP_DATA_KEY, value);
    }

    public static void setBarMakeupRed(Context context, boolean beauty) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(BAR_MAKEUP_RED_KEY, beauty);
    }


    /**
     * 美妆的actionbar图标红点 美妆tab上小红点
     */
    public static boolean isMakeupRed(Context context) {
        // True only when both entries agree: the bar flag is true and the tab state is exactly 1.
        // A tab state of 0 or 2 hides the dot even with the bar flag on.
        return context != null && (getPrefs(context).getBoolean(CameraSettings.BAR_MAKEUP_RED_KEY, false)) &&
                (getPrefs(context).getInt(CameraSettings.TAB_MAKEUP_RED_KEY, CameraSettings.TYPE_ZERO) == CameraSettings.TYPE_ONE);
    }

    public static void setMakeupRed(Context context, boolean beauty) {
        if (context == null) {
            return;
        }
        // tab的红点属于一次性，一次性，一次性，所以按照 没红点-》有红点-》没红点处理
        if (beauty) {
            //如果是2，不操作
            if (getPrefs(context).getInt(TAB_MAKEUP_RED_KEY, CameraSettings.TYPE_ZERO) == CameraSettings.TYPE_ZERO) {
                // Example: state 0 with a true call becomes 1; state 1 with a true call stays 1.
                getPrefs(context).putInt(CameraSettings.TAB_MAKEUP_RED_KEY, CameraSettings.TYPE_ONE);
            }
        } else {
            // Any false call dismisses for good: 0 or 1 becomes 2, and no later true call can
            // bring the dot back.
            getPrefs(context).putInt(CameraSettings.TAB_MAKEUP_RED_KEY, 2);
        }

    }

    public static void setBuy(String gid, boolean beauty) {
        // Keys are the gid followed by BUY with no separator, so gid abc uses abcBUY; the WATCH
        // and FREE_TIME keys below follow the same scheme.
        getPrefs(BaseApplication.getApplication()).putBoolean(gid + "BUY", beauty);
    }

    public static boolean isBuy(String gid) {
        // An unknown gid reads as not bought.
        return getPrefs(BaseApplication.getApplication()).getBoolean(gid + "BUY", false);
    }

    public static void setWatch(String gid, boolean beauty) {
        getPrefs(BaseApplication.getApplication()).putBoolean(gid + "WATCH", beauty);
    }

    public static boolean isWatch(String gid) {
        return getPrefs(BaseApplication.getApplication()).getBoolean(gid + "WATCH", false);
    }

    public static void incrementFreeTime(String gid) {
        // Reads the current count through getFreeTime and stores it plus one, so the first call on
        // an unset gid stores 1 and the second 2.
        getPrefs(BaseApplication.getApplication()).putInt(gid + "FREE_TIME", getFreeTime(gid) + 1);
    }

    public static int getFreeTime(String gid) {
        return getPrefs(BaseApplication.getApplication()).getInt(gid + "FREE_TIME", 0);
    }

    public static boolean isHasClickHair(Context context) {
        return context != null && (getPrefs(context).getBoolean(CameraSettings.HAS_CLICK_HAIR_KEY, false));
    }

    public static void setHasClickHair(Context context, boolean click) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.HAS_CLICK_HAIR_KEY, click);
    }

    public static boolean isBeautyHairFirstShow(Context context) {
        return context != null && (getPrefs(context).getBoolean(CameraSettings.BEAUTY_HAIR_FIRST_SHOW_KEY, false));
    }

    public static void setBeautyHairFirstShow(Context context, boolean click) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.BEAUTY_HAIR_FIRST_SHOW_KEY, click);
    }

    public static boolean isTabMakeupRed(Context context) {
        // Looks only at the tab state, unlike isMakeupRed, which also needs the bar flag.
        return context != null && (getPrefs(context).getInt(CameraSettings.TAB_MAKEUP_RED_KEY, 0) == 1);
    }

    public static boolean isMovieBlurLoveFlag(Context context) {
        return true;
    }

    public static boolean isMovieBlurLovePurchased(Context context) {
        if (context == null) {
            return false;
        } else {
            // Either the stored flag or PurchaseUtils.isPremiumUser() being true makes this true;
            // a null context returns false without consulting either.
            return getPrefs(context).getBoolean(IS_MOVIE_BLUR_LOVE_PURCHASE_KEY, false) || PurchaseUtils.isPremiumUser();
        }
    }

    public static void setMovieBlurLovePurchase(Context context, boolean isPurchased) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(IS_MOVIE_BLUR_LOVE_PURCHASE_KEY, isPurchased);
    }

    public static void setRemoveBeverageAcne(Context context, boolean remove) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.REMOVE_BEVERAGE_ACNE_SWITCH_KEY, remove);
    }

    public static boolean isRemoveBeverageAcne(Context context) {
        if (context == null) {
            return false;
        }

        //如果是ABTest 判断，就不判断服务器默认值，只用用户的本地值
        if (ABTestUtil.isNewUserFlowEnabled()) {
            return getPrefs(context).getBoolean(CameraSettings.REMOVE_BEVERAGE_ACNE_SWITCH_KEY, false);
        }

        // Outside that test, the unset default comes from the config DefaultConfigReset.loadConfig
        // returns; a null config leaves the default false. A stored value overrides either
        // default.
        BeautyDefaultConfigVaule c = DefaultConfigReset.loadConfig(context);
        boolean defaultValue = false;
        if (c != null) {
            defaultValue = c.beauty.removeBeverageAcneSwitch;
        }
        return getPrefs(context).getBoolean(CameraSettings.REMOVE_BEVERAGE_ACNE_SWITCH_KEY, defaultValue);
    }

    public static void setBodyBeautyType(@BeautyDefaults.BeautyType int value) {
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.BODY_BEAUTY_TYPE_KEY, value);
    }

    @BeautyDefaults.BeautyType
    public static int getBodyBeautyType() {
        // An unset body type reads as 5, the lowest value setBeautyType routes to this key.
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.BODY_BEAUTY_TYPE_KEY, 5);
    }

    public static void setFaceBeautyType(@BeautyDefaults.BeautyType int value) {
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.FACE_BEAUTY_TYPE_KEY, value);
    }

    @BeautyDefaults.BeautyType
    public static int getFaceBeautyType() {
        // Both an unset face type and an unset overall type read as 4.
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.FACE_BEAUTY_TYPE_KEY, 4);
    }

    public static void setBeautyType(@BeautyDefaults.BeautyType int value) {
        // Stores the overall type first, then also copies it into exactly one of the two
        // per-category keys.
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.BEAUTY_TYPE_KEY, value);

        // 5~7 为美体类型，其余为美颜类型
        if (value >= 5 && value < 8) {
            // Example: 6 sets BEAUTY_TYPE and BODY_BEAUTY_TYPE to 6; 4 or 8 sets BEAUTY_TYPE and
            // FACE_BEAUTY_TYPE, since 8 fails the below-8 test.
            setBodyBeautyType(value);
        } else {
            setFaceBeautyType(value);
        }

    }

    @BeautyDefaults.BeautyType
    public static int getBeautyType() {
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.BEAUTY_TYPE_KEY, 4);
    }

    public static void setBeautyTabType(int type) {
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.BEAUTY_TAB_TYPE_KEY, type);
    }

    public static int getBeautyTabType() {
        // An unset tab type reads as 1.
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.BEAUTY_TAB_TYPE_KEY, 1);
    }

    public static boolean isFirstRunGotoAirbrush(Context context) {
        // A null context counts as a first run, matching the unset default of true.
        return context == null || getPrefs(context).getBoolean(CameraSettings.FIRST_RUN_GOTO_AIRBRUSH_KEY, true);
    }

    public static void setFirstRunGotoAirbrush(Context context, boolean flag) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.FIRST_RUN_GOTO_AIRBRUSH_KEY, flag);
    }

    public static boolean isFirstIntoMovieMode(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(CameraSettings.FIRST_INTO_MOVIE_MODE_KEY, true);
    }

    public static void setFirstIntoMovieMode(Context context, boolean isFirst) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.FIRST_INTO_MOVIE_MODE_KEY, isFirst);
    }

    public static int getMovieFilterId(Context context) {
        // An unset key reads as DEFAULT_MOVIE_FILTER_ID.
        return getPrefs(context).getInt(MOVIE_FILTER_ID_KEY, DEFAULT_MOVIE_FILTER_ID);
    }

    public static void setMovieFilterId(Context context, int pathTag) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(MOVIE_FILTER_ID_KEY, pathTag);
    }

    public static void setPictureSaveCountMontage(int montageExportTime) {
        // Stores the montage count under its own key, separate from the plain picture save count.
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.PICTURE_SAVE_COUNT_MONTAGE_KEY, montageExportTime);
    }

    public static int getPictureSaveCountMontage() {
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.PICTURE_SAVE_COUNT_MONTAGE_KEY, 0);
    }

    public static void setMakeupManualAdjustTimes(Context context, int times) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(CameraSettings.MAKEUP_MANUAL_ADJUST_TIMES_KEY, times);
    }

    public static int getMakeupManualAdjustTimes(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(CameraSettings.MAKEUP_MANUAL_ADJUST_TIMES_KEY, 0);
    }

    public static void setMakeupPartFeatureTipsTimes(Context context, int times) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(CameraSettings.MAKEUP_PART_FEATURE_TIPS_TIMES_KEY, times);
    }

    public static int getMakeupPartFeatureTipsTimes(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(CameraSettings.MAKEUP_PART_FEATURE_TIPS_TIMES_KEY, 0);
    }

    public static void setMakeupFinetuneTipsTimes(Context context, int times) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(CameraSettings.MAKEUP_FINETUNE_TIPS_TIMES_KEY, times);
    }

    public static int getMakeupFinetuneTipsTimes(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(CameraSettings.MAKEUP_FINETUNE_TIPS_TIMES_KEY, 0);
    }

    /**
     * 记录当前拍照用的第二屏类型
     *
     * @param aceivityType
     */
    public static void setSecondInCameraActivity(int aceivityType) {
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.SECOND_IN_CAMERA_ACTIVITY_KEY, aceivityType);
    }

    public static int getSecondInCameraActivity() {
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.SECOND_IN_CAMERA_ACTIVITY_KEY, 0);
    }

    public static void setBeautyTypeAlpha(@BeautyDefaults.BeautyType int id, int value) {
        // 类型 15 只记录开关，满值 100 即为打开
        if (id == 15) {
            // The value becomes a boolean: only exactly 100 turns the switch on, so 99 turns it
            // off; the write goes through the context from AppContextHolder.
            CameraSettings.setRemoveBeverageAcne(AppContextHolder.getContext(), value == 100);
        } else {
            // Every other id is stored under BEAUTY_TYPE_ALPHA_ followed by the id, for example
            // BEAUTY_TYPE_ALPHA_3.
            getPrefs(BaseApplication.getApplication()).putInt(BEAUTY_TYPE_ALPHA_PREFIX + id, value);
        }
    }

    /**
     * @param id 美型功能id
     * @return 透明度
     */
    public static int getBeautyTypeAlpha(int id) {
        Application application = BaseApplication.getApplication();
        int defaultValue = 0;

        // Default selection: with the new-user flow on, every id gets
        // BeautyDefaults.getDefaultAlpha; otherwise only ids that are neither switch nor extra
        // types get the legacy default, and switch or extra ids default to 0. A stored value beats
        // any of these defaults.
        if (ABTestUtil.isNewUserFlowEnabled()) {
            defaultValue = BeautyDefaults.getDefaultAlpha(application, id);

        } else if (!BeautyTypeUtils.isSwitchType(id) && !BeautyTypeUtils.isExtraType(id)) {
            defaultValue = BeautyDefaults.getLegacyDefaultAlpha(application, id);
        }

        return getPrefs(application).getInt(BEAUTY_TYPE_ALPHA_PREFIX + id, defaultValue);
    }

    public static void removeBeautyTypeAlpha(int id) {
        // Removing the key makes the next getBeautyTypeAlpha for this id fall back to its computed
        // default again.
        getPrefs(BaseApplication.getApplication()).remove(BEAUTY_TYPE_ALPHA_PREFIX + id);
    }


    public static void setSecondFlag(boolean secondFlag) {
        // In-memory only; starts false in each process.
        sSecondFlag = secondFlag;
    }

    public static boolean isSecondFlag() {
        return sSecondFlag;
    }

    public static boolean isBeautyFlag() {
        // In-memory only; starts true in each process.
        return sBeautyFlag;
    }

    public static void setBeautyFlag(boolean beautyFlag) {
        sBeautyFlag = beautyFlag;
    }

    public static int getFilterShowTime(Context context) {
        // An unset key gives TYPE_ONE for users SettingPrefs does not report as new and TYPE_ZERO
        // for new users; a null context gives 0.
        int defaultValue = !SettingPrefs.isNewUser(context) ? TYPE_ONE : TYPE_ZERO;
        return context == null ? 0 : getPrefs(context).getInt(FILTER_SHOW_TIME_KEY, defaultValue);
    }

    public static void setFilterShowTime(Context context, int filterShowTime) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(FILTER_SHOW_TIME_KEY, filterShowTime);
    }

    public static boolean isCamera2Switch() {
        // Only the stored Camera2 preference; isCamera2Open combines it with the OS level and an
        // A/B test.
        return getPrefs(BaseApplication.getApplication()).getBoolean(CameraSettings.CAMERA2_SWITCH_KEY, false);
    }

    public static void setCamera2Switch(boolean isCamera2Swicth) {
        getPrefs(BaseApplication.getApplication()).putBoolean(CameraSettings.CAMERA2_SWITCH_KEY, isCamera2Swicth);
    }

    public static boolean isCamera2Flag() {
        // In-memory only and separate from the stored Camera2 switch.
        return sCamera2Flag;
    }

    public static void setCamera2Flag(boolean camera2Flag) {
        sCamera2Flag = camera2Flag;
    }

    public static boolean isCamera2Open() {

        // Below Android M, API 23, Camera2 is never reported open. From M on, both the stored
        // switch and the CAMERA2_SWITCH_ON A/B test must be true; the result is passed to Debug.b
        // with the camera2 tag on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean open = isCamera2Switch() && ABTestUtil.isAbTestEnabled(ABTestDataEnum.CAMERA2_SWITCH_ON.getCode());
            Debug.b("camera2", "isCamera2Open: " + open);
            return open;
        } else {
            return false;
        }
    }

    public static void setSettingEnableBgEnhance(boolean enable) {
        // Two independent keys, KEY_SETTING_ENABLE_BG_ENHANCE and KEY_ENABLE_BG_ENHANCE: both
        // default to true, and writing one leaves the other unchanged.
        getPrefs(BaseApplication.getApplication()).putBoolean("KEY_SETTING_ENABLE_BG_ENHANCE", enable);
    }

    public static boolean isSettingEnableBgEnhance() {
        return getPrefs(BaseApplication.getApplication()).getBoolean("KEY_SETTING_ENABLE_BG_ENHANCE", true);
    }

    public static void setEnableBgEnhance(boolean enable) {
        getPrefs(BaseApplication.getApplication()).putBoolean("KEY_ENABLE_BG_ENHANCE", enable);
    }

    public static boolean isEnableBgEnhance() {
        return getPrefs(BaseApplication.getApplication()).getBoolean("KEY_ENABLE_BG_ENHANCE", true);
    }

    public static int getPictureSaveCount() {
        // An unset save count reads as 0.
        return getPrefs(BaseApplication.getApplication()).getInt(CameraSettings.PICTURE_SAVE_COUNT_KEY, 0);
    }

    public static void setPictureSaveCount(int count) {
        getPrefs(BaseApplication.getApplication()).putInt(CameraSettings.PICTURE_SAVE_COUNT_KEY, count);
    }

    /** True when the camera was opened from somewhere other than the selfie entry (the video save statistics' source). */
    public static boolean isFromOtherEntrance() {
        return getPrefs(BaseApplication.getApplication()).getBoolean("CAMERA_FROM_OTHER_ENTRANCE", false);
    }

    /** True once the saved-picture count is frozen; the save pages then leave it as it is. */
    public static boolean isSavedPhotoCountLocked() {
        return getPrefs(BaseApplication.getApplication()).getBoolean("PICTURE_SAVE_COUNT_LOCKED", false);
    }

    public static boolean isShowReferral() {
        return getPrefs(BaseApplication.getApplication()).getBoolean(SHOW_REFERRAL_KEY, false);
    }

    public static void setShowReferral(boolean isShow) {
        getPrefs(BaseApplication.getApplication()).putBoolean(SHOW_REFERRAL_KEY, isShow);
    }

    public static boolean isFirstUseHeadScale() {
        // Uses the context from AppContextHolder rather than BaseApplication; once the shared
        // instance exists both reach the same store.
        return getPrefs(AppContextHolder.getContext()).getBoolean("KEY_FIRST_USE_HEAD_SCALE", true);
    }

    public static void setFirstUseHeadScale(boolean isFirstTime) {
        getPrefs(AppContextHolder.getContext()).putBoolean("KEY_FIRST_USE_HEAD_SCALE", isFirstTime);
    }

    public static void setCameraBeautyTypeAlpha(@BeautyDefaults.BeautyType int type, int alpha) {
        getPrefs(AppContextHolder.getContext()).putInt(CAMERA_BEAUTY_TYPE_ALPHA_PREFIX + type, alpha);
    }

    public static int getCameraBeautyTypeAlpha(@BeautyDefaults.BeautyType int type) {
        // An unset alpha falls back to BeautyDefaults.getDefaultAlpha for the type, without the
        // A/B test branch getBeautyTypeAlpha uses; keys carry the CAMERA_BEAUTY_TYPE_ALPHA_
        // prefix, separate from BEAUTY_TYPE_ALPHA_.
        int defaultValue = BeautyDefaults.getDefaultAlpha(AppContextHolder.getContext(), type);
        return getPrefs(AppContextHolder.getContext()).getInt(CAMERA_BEAUTY_TYPE_ALPHA_PREFIX + type, defaultValue);
    }

    public static boolean isNeedLogEncodeTime(Context context) {
        if (context == null) {
            return false;
        }
        // Defaults to true when unset; a null context gives false.
        return getPrefs(context).getBoolean(CameraSettings.KEY_NEED_LOG_ENCODE_TIME, true);
    }

    public static void setNeedLogEncodeTime(Context context, boolean isLog) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(CameraSettings.KEY_NEED_LOG_ENCODE_TIME, isLog);
    }

    public static void setKeyEnabled(Context context, String key, boolean isEnabled) {
        // A null context or a null or empty key is ignored, so nothing is written.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }

        getPrefs(context).putBoolean(key, isEnabled);
    }

    public static boolean isKeyEnabled(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        // Reports whether the key has been stored at all, so a stored false still reads as true
        // here; getBooleanByKey reads the stored value instead.
        return getPrefs(context).contains(key);
    }

    public static void setFrOperationsJson(String value) {
        // Null or empty JSON is ignored, so this setter cannot clear a previously stored list.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        getPrefs(BaseApplication.getApplication()).putString(CameraSettings.FR_OPERATIONS_JSON_KEY, value);
    }

    /**
     * FR运营功能的默认配置
     */
    public static String DEFAULT_FR_OPERATIONS_JSON = "{\"data\":[{\"id\":1,\"duration\":{\"startTime\":\"1557244800000\",\"endTime\":\"1558281540000\"},\"title\":\"可愛い！オーディションに参加してみたら？\",\"deepLink\":\"beautyplus://zipai?mode=ar&item=999994\",\"country\":\"JP\"},{\"id\":2,\"duration\":{\"startTime\":\"1557417600000\",\"endTime\":\"1558281540000\"},\"title\":\"Stiker khusus untuk kamu!\",\"deepLink\":\"beautyplus://zipai?mode=ar&item=500729\",\"country\":\"ID\"},{\"id\":3,\"duration\":{\"startTime\":\"1557244800000\",\"endTime\":\"1558281540000\"},\"title\":\"입하 맞이 과일 스티커로 COOL 셀카를 찍어 보새요~!\",\"deepLink\":\"beautyplus://zipai?mode=ar&item=500980\",\"country\":\"KR\"}]}";

    public static FrOperationInfo.FrOperation getFrOperation() {
        // No stored JSON means no operation: null is returned before any parsing.
        String frOperationsJson = getPrefs(BaseApplication.getApplication()).getString(FR_OPERATIONS_JSON_KEY, "");
        if (TextUtils.isEmpty(frOperationsJson)) {
            return null;
        }
        try {
            FrOperationInfo frOperationInfo = com.renvozo.webview.utils.c_2.a().fromJson(frOperationsJson, FrOperationInfo.class);
            // Only a parsed object with a non-empty operation list is scanned; the current time
            // and the already-recorded ids are read once before the loop.
            if (frOperationInfo != null && frOperationInfo.getFrOperations() != null && !frOperationInfo.getFrOperations().isEmpty()) {
                long currentTime = System.currentTimeMillis();
                List<String> frOperationIds = getFrOperationIds();
                for (FrOperationInfo.FrOperation frOperation : frOperationInfo.getFrOperations()) {
                    FrOperationInfo.FrOperation.Duration duration = frOperation.getDuration();
                    // An entry qualifies only with a country, a duration whose start and end are
                    // non-zero, an id not yet recorded by addFrOperationId, a country equal to
                    // DeviceUtil.getCountryCode, and a current time within start and end
                    // inclusive; start 1000 and end 2000 accept 1000 through 2000. The first
                    // qualifying entry in list order is returned.
                    if (!TextUtils.isEmpty(frOperation.getCountry()) && duration != null && duration.getStartTime() != 0 && duration.getEndTime() != 0
                            && (frOperationIds == null || frOperationIds.isEmpty() || !frOperationIds.contains(String.valueOf(frOperation.getId())))
                            && DeviceUtil.getCountryCode(BaseApplication.getApplication()).equals(frOperation.getCountry())
                            && currentTime >= duration.getStartTime()
                            && currentTime <= duration.getEndTime()) {
                        return frOperation;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or matching is printed and the method ends with null, as
            // if nothing matched.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends the id to a comma-joined string: empty becomes 7, then 7 becomes 7,12. The id is
     * appended even if it is already present.
     */
    public static void addFrOperationId(long id) {
        BasePreferences preferences = getPrefs(BaseApplication.getApplication());
        String frOperationIds = preferences.getString(FR_OPERATION_IDS_KEY, "");
        if (TextUtils.isEmpty(frOperationIds)) {
            frOperationIds = String.valueOf(id);
        } else {
            frOperationIds = frOperationIds + "," + id;
        }
        preferences.putString(FR_OPERATION_IDS_KEY, frOperationIds);
    }

    private static List<String> getFrOperationIds() {
        String frOperationIds = getPrefs(BaseApplication.getApplication()).getString(FR_OPERATION_IDS_KEY, "");
        if (TextUtils.isEmpty(frOperationIds)) {
            return null;
        } else {
            try {
                // Splitting 7,12 gives the strings 7 and 12, which getFrOperation matches against
                // String.valueOf of each operation id; an empty store returns null, which
                // getFrOperation treats like an empty list.
                return Arrays.asList(frOperationIds.split(","));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Declared below the methods that use them; static final constants can be referenced from
     * method bodies anywhere in the class.
     */
    private static final String FR_OPERATIONS_JSON_KEY = "KEY_FR_OPERATIONS_JSON";
    private static final String FR_OPERATION_IDS_KEY = "KEY_FR_OPERATION_IDS";

    private static final String WATER_MARK_ID_KEY = "KEY_WATER_MARK_ID";

    public static boolean getBooleanByKey(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        // Default false; a null context or a null or empty key also gives false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static void setFirstUseDispersion(boolean isFirstUseDispersion) {
        getPrefs(BaseApplication.getApplication()).putBoolean(CameraSettings.IS_FIRST_USE_DISPERSION_KEY, isFirstUseDispersion);
    }

    public static boolean isFirstUseDispersion() {
        // Defaults to true until setFirstUseDispersion stores otherwise.
        return getPrefs(BaseApplication.getApplication()).getBoolean(CameraSettings.IS_FIRST_USE_DISPERSION_KEY, true);
    }

    public static void setShowPreviewDialog(boolean isShowPreviewDialog) {
        getPrefs(BaseApplication.getApplication()).putBoolean(CameraSettings.IS_SHOW_PREVIEW_DIALOG_KEY, isShowPreviewDialog);
    }

    public static boolean isShowPreviewDialog() {
        return getPrefs(BaseApplication.getApplication()).getBoolean(CameraSettings.IS_SHOW_PREVIEW_DIALOG_KEY, true);
    }

    //-------------------------------------CameraMode---------------------------------

    public static final String BEAUTY_TYPE_ALPHA_PREFIX = "BEAUTY_TYPE_ALPHA_";
    private static final String FACE_BEAUTY_TYPE_KEY = "FACE_BEAUTY_TYPE";

    private static final String BODY_BEAUTY_TYPE_KEY = "BODY_BEAUTY_TYPE";
    private static final String BEAUTY_TYPE_KEY = "BEAUTY_TYPE";

    public static final String CAMERA_BEAUTY_TYPE_ALPHA_PREFIX = "CAMERA_BEAUTY_TYPE_ALPHA_";

    private static final String KEY_NEED_LOG_ENCODE_TIME = "KEY_NEED_LOG_ENCODE_TIME";

    public static void setSelfieGenderSwitch(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SELFIE_GENDER_SWITCH_KEY, value);
    }

    public static boolean isSelfieGenderSwitch(Context context) {
        if (context == null) {
            return false;
        }
        // Defaults to on when unset, but a null context reports off.
        return getPrefs(context).getBoolean(SELFIE_GENDER_SWITCH_KEY, true);
    }

    private static final String SELFIE_GENDER_SWITCH_KEY = "KEY_SELFIE_GENDER_SWITCH";

    public static void setShowSeekBar(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(KEY_SHOW_SEEK_BAR, value);
    }

    public static boolean isShowSeekBar(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(KEY_SHOW_SEEK_BAR, false);
    }

    public static final String KEY_SHOW_SEEK_BAR = "KEY_SHOW_SEEK_BAR";

    public static void setShowMakeupTip(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SHOW_MAKEUP_TIP_KEY, value);
    }

    public static boolean isShowMakeupTip(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(SHOW_MAKEUP_TIP_KEY, true);
    }

    private static final String SHOW_MAKEUP_TIP_KEY = "KEY_SHOW_MAKEUP_TIP";

    public static boolean isVideo2GifSelfieModeTip(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(VIDEO_2_GIF_SELFIE_MODE_TIP_KEY, false);
    }

    public static void setVideo2GifSelfieModeTip(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(VIDEO_2_GIF_SELFIE_MODE_TIP_KEY, value);
    }

    public static boolean isVideo2GifVideoModeTip(Context context) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(VIDEO_2_GIF_VIDEO_MODE_TIP_KEY, false);
    }

    public static void setVideo2GifVideoModeTip(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(VIDEO_2_GIF_VIDEO_MODE_TIP_KEY, value);
    }

    private static final String KEY_SHOW_FILTER_UPDATE = "KEY_SHOW_FILTER_UPDATE";


    public static void setShowFilterUpdate(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(KEY_SHOW_FILTER_UPDATE, value);
    }

    public static boolean isShowFilterUpdate(Context context) {
        if (context == null) {
            return false;
        }
        // Reads true until false is stored; a null context reads false.
        return getPrefs(context).getBoolean(KEY_SHOW_FILTER_UPDATE, true);
    }

    /**
     * 内购商品是否已购买：以商品 id 为键。
     */
    public static boolean isPurchased(String productId) {
        // The product id itself is the key, with no prefix, so it shares the key space with every
        // other entry in CAMERACONFIG; the rewarded state uses a separate rewarded_ prefix.
        return getPrefs(BaseApplication.getApplication()).getBoolean(productId, false);
    }

    public static void setPurchased(String productId, boolean purchased) {
        getPrefs(BaseApplication.getApplication()).putBoolean(productId, purchased);
    }

    /**
     * 是否已通过观看激励视频解锁该商品（与购买记录分开保存）。
     */
    public static boolean isRewarded(String productId) {
        // Uses the key rewarded_ followed by the product id, for example rewarded_abc, so a
        // purchase does not mark a reward and a reward does not mark a purchase.
        return getPrefs(BaseApplication.getApplication()).getBoolean("rewarded_" + productId, false);
    }

    /** 通过激励视频解锁，同 isRewarded */
    public static boolean isUnlocked(String productId) {
        // Reads exactly the same rewarded_ key as isRewarded, as does isRewardVideoUnlocked.
        return isRewarded(productId);
    }

    /** 同 isRewarded */
    public static boolean isRewardVideoUnlocked(String productId) {
        return isRewarded(productId);
    }

    public static void setRewarded(String productId, boolean rewarded) {
        getPrefs(BaseApplication.getApplication()).putBoolean("rewarded_" + productId, rewarded);
    }

    /**
     * 电影滤镜包（MovieIapDialog 的商品）是否已购买。
     */
    public static boolean isMoviePurchased(Context context) {
        // Unlike isMovieBlurLovePurchased, premium status is not consulted here; only the stored
        // flag counts.
        return getPrefs(context).getBoolean(IS_MOVIE_PURCHASE_KEY, false);
    }

    public static void setMoviePurchased(Context context, boolean purchased) {
        getPrefs(context).putBoolean(IS_MOVIE_PURCHASE_KEY, purchased);
    }

    private static final String ALBUM_TIP_KEY = "KEY_ALBUM_TIP";

    /** The album's bucket tip is still due: true until the album has shown it once. */
    public static boolean isShowAlbumTip(Context context) {
        return getPrefs(context).getBoolean(ALBUM_TIP_KEY, true);
    }

    public static void setShowAlbumTip(Context context, boolean due) {
        getPrefs(context).putBoolean(ALBUM_TIP_KEY, due);
    }

    private static final String AUTO_SAVE_KEY = "KEY_AUTO_SAVE";
    private static final String AUTO_SAVE_CONFIGURED_KEY = "KEY_AUTO_SAVE_CONFIGURED";
    private static final String SKIN_SMOOTH_KEY = "KEY_SKIN_SMOOTH";
    private static final String SKIN_SMOOTH_DEFAULT_KEY = "KEY_SKIN_SMOOTH_DEFAULT";
    private static final String NEW_USER_BEAUTY_KEY = "KEY_NEW_USER_BEAUTY";
    private static final String NEW_USER_FILTER_KEY = "KEY_NEW_USER_FILTER";
    private static final String NEED_RESET_DEFAULT_KEY = "KEY_NEED_RESET_DEFAULT";
    private static final String BODY_SHAPE_KEY = "KEY_BODY_SHAPE";
    private static final String BEAUTY_SETTING_KEY = "KEY_BEAUTY_SETTING";
    private static final String BEAUTY_VALUE_PREFIX = "KEY_BEAUTY_VALUE_";

    /**
     * Volatile in-memory values shared across threads: sCheckDecoder is read and written through
     * its accessors and sState is written by setState; neither reaches the store.
     */
    private static volatile boolean sCheckDecoder;
    private static volatile int sState;

    /** 自动保存开关，默认开启。 */
    public static boolean isAutoSaveEnabled(Context context) {
        // A null context reports auto-save on, the same as the unset default.
        return context == null || getPrefs(context).getBoolean(AUTO_SAVE_KEY, true);
    }

    public static void setAutoSave(Context context, boolean autoSave) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(AUTO_SAVE_KEY, autoSave);
    }

    /** 用户是否手动设置过自动保存。 */
    public static void setAutoSaveConfigured(Context context, boolean configured) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(AUTO_SAVE_CONFIGURED_KEY, configured);
    }

    public static boolean isSkinSmoothEnabled(Context context) {
        // Two-level default: an explicit user value wins; if unset, the default stored by
        // setSkinSmoothDefault is used; if that is unset too, true. A null context gives false.
        return context != null && getPrefs(context).getBoolean(SKIN_SMOOTH_KEY,
                getPrefs(context).getBoolean(SKIN_SMOOTH_DEFAULT_KEY, true));
    }

    public static void setSkinSmoothEnabled(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SKIN_SMOOTH_KEY, enabled);
    }

    public static void setSkinSmoothDefault(Context context, boolean enabled) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(SKIN_SMOOTH_DEFAULT_KEY, enabled);
    }

    public static void setNewUserBeauty(Context context, boolean isNewUser) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(NEW_USER_BEAUTY_KEY, isNewUser);
    }

    public static void setNewUserFilter(Context context, boolean isNewUser) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(NEW_USER_FILTER_KEY, isNewUser);
    }

    /** 下次进入相机时是否恢复默认美颜参数。 */
    public static void setNeedResetDefault(boolean needReset) {
        getPrefs(BaseApplication.getApplication()).putBoolean(NEED_RESET_DEFAULT_KEY, needReset);
    }

    public static boolean isNeedResetDefault() {
        // Reads false until setNeedResetDefault(true) has been stored.
        return getPrefs(BaseApplication.getApplication()).getBoolean(NEED_RESET_DEFAULT_KEY, false);
    }

    /** 旧版本的美颜等级设置，升级迁移时读取。 */
    public static int getBeautySetting(Context context) {
        // A null context and an unset key both give 0.
        return context == null ? 0 : getPrefs(context).getInt(BEAUTY_SETTING_KEY, 0);
    }

    public static void setBeautyValue(int type, int value) {
        // Keys are KEY_BEAUTY_VALUE_ followed by the type, for example KEY_BEAUTY_VALUE_2.
        getPrefs(BaseApplication.getApplication()).putInt(BEAUTY_VALUE_PREFIX + type, value);
    }

    public static void setCheckDecoder(boolean checkDecoder) {
        sCheckDecoder = checkDecoder;
    }

    public static boolean isCheckDecoder() {
        return sCheckDecoder;
    }

    /** 全身美型效果开关（调试用）。 */
    public static boolean isBodyShapeEnabled() {
        return getPrefs(BaseApplication.getApplication()).getBoolean(BODY_SHAPE_KEY, false);
    }

    public static void setBodyShapeEnabled(boolean enabled) {
        getPrefs(BaseApplication.getApplication()).putBoolean(BODY_SHAPE_KEY, enabled);
    }

    public static void setState(int state) {
        sState = state;
    }

    private static final String AR_COUNTER_DISABLED_KEY = "AR_COUNTER_DISABLED";
    private static final String AR_GROUP_SIX_COUNT_KEY = "AR_GROUP_SIX_COUNT";
    private static final String AR_GROUP_OTHER_COUNT_KEY = "AR_GROUP_OTHER_COUNT";

    /** Whether saves with AR materials are no longer counted (unset: counted). */
    public static boolean isArCounterDisabled() {
        return getPrefs(BaseApplication.getApplication()).getBoolean(AR_COUNTER_DISABLED_KEY, false);
    }

    /** Saved photos with a material of AR group 6. */
    public static int getArGroupSixCount() {
        return getPrefs(BaseApplication.getApplication()).getInt(AR_GROUP_SIX_COUNT_KEY, 0);
    }

    public static void setArGroupSixCount(int count) {
        // Stores the given count as it is; callers supply the new total, since nothing here
        // increments it.
        getPrefs(BaseApplication.getApplication()).putInt(AR_GROUP_SIX_COUNT_KEY, count);
    }

    /** Saved photos with a material of any other AR group. */
    public static int getArGroupOtherCount() {
        return getPrefs(BaseApplication.getApplication()).getInt(AR_GROUP_OTHER_COUNT_KEY, 0);
    }

    public static void setArGroupOtherCount(int count) {
        getPrefs(BaseApplication.getApplication()).putInt(AR_GROUP_OTHER_COUNT_KEY, count);
    }
}
