/*
 * Persists app-level counters and flags in the SETTING_INFO preferences file through a lazily
 * created singleton. These cover a praise-dialog flag and timestamp, save-and-share and
 * beauty-image counts, interstitial ad state and guide settings. The accessors come in pairs: a
 * getter returns a fixed fallback on a null context or an unset key, and a setter silently does
 * nothing on a null context. The last three setters skip that guard.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * 设置相关的配置信息
 */
public class SettingConfig extends BasePreferences {
    public static final String PREF_NAME = "SETTING_INFO";
    public static final String PRAISE_DIALOG_KEY = "IS_NEED_SHOW_PRAISE_DIALOG";
    //最后一次展示好评对话框的时间
    public static final String PRAISE_DIALOG_TIME_KEY = "TIME_SHOW_PRAISE_DIALOG";
    private static SettingConfig instance;

    /**
     * 大图保存和分享的次数
     */
    public static final String SAVE_AND_SHARE_COUNT_KEY = "OPEN_SAVE_AND_SHARE_COUNT";
    public static final String INTERSTITIAL_AD_DATE_KEY = "SHOW_INTERSTITIAL_AD_DATE";
    public static final String BEAUTY_IMAGE_SAVE_COUNT_KEY = "BEAUTY_IMAGE_SAVE_COUNT";
    public static final String INTERSTITIAL_AD_SHOWN_KEY = "INTERSTITIAL_AD_HAS_SHOWN";
    public static final String BEAUTY_IMAGE_AD_COUNT_KEY = "BEAUTY_IMAGE_COUNT_AD";

    public SettingConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized so that concurrent first calls create one instance, bound to the first context
     * passed.
     */
    private synchronized static BasePreferences getPrefs(Context context) {
        if (instance == null) {
            instance = new SettingConfig(context, PREF_NAME);
        }
        return instance;
    }

    public static boolean isNeedShowPraiseDialog(Context context) {
        if (context == null) {
            return false;
        }
        // Reads false both for a null context and when the flag has never been written.
        return getPrefs(context).getBoolean(PRAISE_DIALOG_KEY, false);
    }

    public static void setNeedShowPraiseDialog(Context context, boolean isNeedShow) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(PRAISE_DIALOG_KEY, isNeedShow);
    }

    public static long getPraiseDialogTime(Context context) {
        if (context == null) {
            return 0;
        }
        // 0L when unset or when the context is null; the stored time is whatever value
        // setPraiseDialogTime received.
        return getPrefs(context).getLong(PRAISE_DIALOG_TIME_KEY, 0L);
    }

    public static void setPraiseDialogTime(Context context, long time) {
        if (context == null) {
            return;
        }
        getPrefs(context).putLong(PRAISE_DIALOG_TIME_KEY, time);
    }

    public static int getBeautyImageAdCount(Context context) {
        if (context == null) {
            return -1;
        }
        // Defaults to -1 rather than 0, so callers can tell a count never written from a stored
        // zero.
        return getPrefs(context).getInt(BEAUTY_IMAGE_AD_COUNT_KEY, -1);
    }

    public static void setBeautyImageAdCount(Context context, int count) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(BEAUTY_IMAGE_AD_COUNT_KEY, count);
    }

    public static int getSaveAndShareCount(Context context) {
        if (context == null) {
            return 0;
        }
        // 0 when never written or on a null context.
        return getPrefs(context).getInt(SAVE_AND_SHARE_COUNT_KEY, 0);
    }

    public static void setSaveAndShareCount(Context context, int count) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(SAVE_AND_SHARE_COUNT_KEY, count);
    }

    public static String getInterstitialAdDate(Context context) {
        if (context == null) {
            return null;
        }
        // The date is kept as a plain string; null when unset or on a null context.
        return getPrefs(context).getString(INTERSTITIAL_AD_DATE_KEY, null);
    }

    public static void setInterstitialAdDate(Context context, String date) {
        if (context == null) {
            return;
        }
        getPrefs(context).putString(INTERSTITIAL_AD_DATE_KEY, date);
    }

    public static int getBeautyImageSaveCount(Context context) {
        if (context == null) {
            return 0;
        }
        // The save count reads as 0 until a value is stored.
        return getPrefs(context).getInt(BEAUTY_IMAGE_SAVE_COUNT_KEY, 0);
    }

    public static void setBeautyImageSaveCount(Context context, int count) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(BEAUTY_IMAGE_SAVE_COUNT_KEY, count);
    }

    public static boolean isInterstitialAdShown(Context context) {
        if (context == null) {
            return false;
        }
        // False when unset or on a null context.
        return getPrefs(context).getBoolean(INTERSTITIAL_AD_SHOWN_KEY, false);
    }

    public static void setInterstitialAdShown(Context context, boolean isShown) {
        if (context == null) {
            return;
        }
        getPrefs(context).putBoolean(INTERSTITIAL_AD_SHOWN_KEY, isShown);
    }

    private static final String LITE_VERSION_KEY = "IS_LITE_VERSION";
    private static final String SHOW_GUIDE_KEY = "IS_SHOW_GUIDE";
    private static final String GUIDE_STEP_KEY = "GUIDE_STEP";

    public static void setLiteVersion(Context context, boolean isLite) {
        // Unlike the setters above, no null-context check is made; the context goes straight to
        // getPrefs.
        getPrefs(context).putBoolean(LITE_VERSION_KEY, isLite);
    }

    public static void setShowGuide(Context context, boolean show) {
        // Stores the flag as a boolean under IS_SHOW_GUIDE, again without the null-context check.
        getPrefs(context).putBoolean(SHOW_GUIDE_KEY, show);
    }

    public static void setGuideStep(Context context, int step) {
        // Any int is accepted as the step; no range check is made here.
        getPrefs(context).putInt(GUIDE_STEP_KEY, step);
    }
}
