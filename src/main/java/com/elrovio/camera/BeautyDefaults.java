/*
 * Default strengths come from two fixed tables of 21 values indexed by type id. getDefaultLevel
 * and getDefaultProgress return the same value as getDefaultAlpha, and none of the lookups read
 * their Context. A prefs value tracks the default config: applyDefaults moves it from using to
 * used after a selfie save, and needReset and reset work on it through BaseApplication's
 * application.
 */
package com.elrovio.camera;

import android.app.Application;
import android.content.Context;

import androidx.annotation.IntDef;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.camera.settings.DefaultConfigPrefs;

/**
 * 美颜/美型各功能的默认强度，以及默认配置的使用状态。
 */
public final class BeautyDefaults {

    /**
     * Both annotations allow ids 0 to 20, matching the 21 entries in each table.
     */
    @IntDef({0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeautyType {
    }

    @IntDef({0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeautyTypeAnnotation {
    }

    /** 默认强度（0~100），按类型 id 取；超出表的类型为 0。 */
    private static final int[] DEFAULT_ALPHA = {
            70, 50, 50, 40, 60, 30, 30, 30, 50, 50, 50, 50, 40, 40, 50, 70, 50, 50, 30, 30, 30};

    /** 老版本（非新用户流程）的默认强度。 */
    private static final int[] LEGACY_DEFAULT_ALPHA = {
            60, 40, 40, 30, 50, 30, 30, 30, 40, 50, 50, 40, 30, 30, 40, 60, 40, 40, 30, 30, 30};

    private BeautyDefaults() {
    }

    private static int lookup(int[] table, int type) {
        // Negative or too-large types return 0 instead of throwing; e.g. type 20 gives 30 from the
        // main table, and type 21 gives 0.
        return type >= 0 && type < table.length ? table[type] : 0;
    }

    public static int getDefaultAlpha(Context context, @BeautyType int type) {
        return lookup(DEFAULT_ALPHA, type);
    }

    public static int getLegacyDefaultAlpha(Context context, @BeautyType int type) {
        return lookup(LEGACY_DEFAULT_ALPHA, type);
    }

    public static int getDefaultLevel(Context context, @BeautyType int type) {
        return getDefaultAlpha(context, type);
    }

    public static int getDefaultProgress(Context context, @BeautyType int type) {
        return getDefaultAlpha(context, type);
    }

    /**
     * 保存一张自拍后：正在使用中的默认配置记为已使用（相册图片不算）。
     */
    public static void applyDefaults(Application application, SelfiePhotoData photoData, boolean fromAlbum) {
        // A missing application or photo, or a photo marked as from the album by the argument or
        // by its own flag, leaves the state untouched.
        if (application == null || photoData == null || fromAlbum || photoData.ismFromAlbum()) {
            return;
        }
        // Only the using value is advanced; any other stored state stays as it is.
        if (DefaultConfigPrefs.configUsingValue.equals(DefaultConfigPrefs.getConfigUse(application))) {
            DefaultConfigPrefs.setConfigUse(application, DefaultConfigPrefs.configUsedValue);
        }
    }

    /** 旧版本留下的默认配置状态需要作废。 */
    public static boolean needReset() {
        String use = DefaultConfigPrefs.getConfigUse(com.renvozo.library.application.BaseApplication.getApplication());
        // Null, empty or discarded states need no reset; any other value does.
        return use != null && !use.isEmpty() && !DefaultConfigPrefs.configDiscardValue.equals(use);
    }

    public static void reset() {
        DefaultConfigPrefs.setConfigUse(com.renvozo.library.application.BaseApplication.getApplication(), DefaultConfigPrefs.configDiscardValue);
    }
}
