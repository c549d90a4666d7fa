/*
 * Chooses output picture sizes from a stored quality level and a device tier derived from reported
 * memory and screen pixel count. getDeviceTier classifies the device, getPictureQuality returns
 * the stored level or a default for that tier, and getSizeForQualityLevel maps the level to a
 * pixel size. getPictureSize chains these unless DeviceUtils reports low performance. The stored
 * level lives in one lazily created instance opened under "SETTING_INFO", the same name
 * BeautyPrefs uses.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.DeviceUtils;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.util.display.DensityUtils;

public class PictureQualityPrefs  extends BasePreferences {

    public static final String prefsName = "SETTING_INFO";
    public static final String pictureQualityKey = "PICTURE_QUALITY";

    public static final int qualityLowest = 0;
    public static final int qualityLow = 1;
    public static final int qualityMedium = 2;
    public static final int qualityHigh = 3;


    public static final int maxSizeLow = 960;
    public static final int maxSizeMid = 1280;
    public static final int maxSizeUltra = 4032;
    public static final int thumbnailSize = 400;

    public static final int deviceTierLow = 0;
    public static final int deviceTierMid = 1;
    public static final int deviceTierHigh = 2;
    public static final int deviceTierTop = 3;

    public static final int sizeLevelLow = 1280;
    public static final int sizeLevelMid = 1600;
    public static final int sizeLevelHigh = 1920;


    public PictureQualityPrefs(Context context, String name) {
        super(context, name);
    }

    private static PictureQualityPrefs instance;

    public static void setPictureQuality(Context context, int level) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(pictureQualityKey, level);
    }

    private static synchronized BasePreferences getPrefs(Context context) {
        if (instance == null) {
            instance = new PictureQualityPrefs(context, prefsName);
        }

        return instance;
    }

    /**
     * The stored level wins on every tier; the tier only picks the default. For example, a
     * mid-tier device with nothing stored gets qualityLow (1). A null context returns 0, which
     * equals qualityLowest.
     */
    public static int getPictureQuality(Context context) {
        if (context == null) {
            return 0;
        }
        int deviceTier = getDeviceTier();
        if (deviceTier == deviceTierLow) {
            return getPrefs(context).getInt(pictureQualityKey, qualityLowest);
        } else if (deviceTier == deviceTierTop || deviceTier == deviceTierHigh) {
            //top和high默认2
            return getPrefs(context).getInt(pictureQualityKey, qualityMedium);
        } else {
            return getPrefs(context).getInt(pictureQualityKey, qualityLow);
        }
    }

    public static int getDeviceTier() {
        long memory = DensityUtils.getMemory();
        // Screen pixels are scaled to millions; for example, 1080×2400 = 2,592,000 gives 2.592.
        float density = DensityUtils.getScreenPixels() * 1.0F / 1E06F;

        int tier;
        if (memory > 3684L) {
            tier = deviceTierTop;
        } else if (memory > 3174L || (memory > 2048L && density > 1.7F)) {
            tier = deviceTierHigh;
        } else if (memory >= 1024L) {
            tier = deviceTierMid;
        } else {
            tier = deviceTierLow;
        }
        return tier;
    }

    public static int getMaxSizeForDevice() {
        long memory = DensityUtils.getMemory();
        // Example: memory 2000 with width 1080 selects maxSizeMid (1280), and the min with the
        // width then gives 1080. Width 720 selects 960 and returns 720, so the result never
        // exceeds the screen width.
        int max = memory > 1024 && DensityUtils.getScreenWidth() >= 1080 ? maxSizeMid : maxSizeLow;
        return Math.min(DensityUtils.getScreenWidth(), max);
    }


    public static int getPictureSize(Context context) {
        // Checked before any stored level, so a low-performance device gets 960 whatever its
        // quality setting, and the context is not consulted.
        if (DeviceUtils.isLowPerformance()) {
            return maxSizeLow;
        }

        return getSizeForQualityLevel(getPictureQuality(context));
    }

    /**
     * Mirrors the defaults inside getPictureQuality: top or high tier gives 2, mid gives 1 and low
     * gives 0.
     */
    public static int getDefaultQualityLevel() {
        int deviceTier = getDeviceTier();
        if (deviceTier == deviceTierTop || deviceTier == deviceTierHigh) {
            return qualityMedium;
        } else if (deviceTier == deviceTierMid) {
            return qualityLow;
        }

        return qualityLowest;
    }

    public static int getSizeForQualityLevel(int qualityLevel) {
        // Starts at 1280 so that levels outside 0–3 fall back to the smallest size. The mapping is
        // 0→1280, 1→1600, 2→1920 and 3→4032.
        int size = sizeLevelLow;
        switch (qualityLevel) {
            case qualityLowest:
                size = sizeLevelLow;
                break;
            case qualityLow:
                size = sizeLevelMid;
                break;
            case qualityMedium:
                size = sizeLevelHigh;
                break;
            case qualityHigh:
                size = maxSizeUltra;
                break;
        }
        return size;
    }
}
