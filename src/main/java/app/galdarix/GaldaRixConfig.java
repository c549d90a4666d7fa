/*
 * Keeps the AI beauty feature's settings in one preferences table, opened lazily on first use. The
 * table holds a free-use counter and a guide counter, each raised by one at a time, and two effect
 * strengths defaulting to 100. It also holds a debug flag and an on switch that defaults to true.
 * isLowLightImage stands apart: it reads a photo from disk to judge whether it is dark.
 */
package app.galdarix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.context.AppContextHolder;

import com.elrovio.album.provider.ImageInfo;
import com.elrovio.util.common.BasePreferences;

/**
 * AI 美颜（GaldaRix）的本地设置：免费次数、引导弹窗次数、编辑页与自拍确认页的效果强度、开关。
 */
public final class GaldaRixConfig {

    /** 免费使用次数 */
    public static final int FREE_COUNT_LIMIT = 3;

    private static final String TABLE = "galda_rix_config";
    private static final String KEY_USED_COUNT = "AI_BEAUTY_USED_COUNT";
    private static final String KEY_GUIDE_COUNT = "AI_BEAUTY_GUIDE_COUNT";
    private static final String KEY_MAIN_PROGRESS = "AI_BEAUTY_MAIN_PROGRESS";
    private static final String KEY_PROGRESS = "AI_BEAUTY_SELFIE_PROGRESS";
    private static final String KEY_BROWN_EFFECT = "AI_BEAUTY_BROWN_EFFECT";
    private static final String KEY_SWITCH_ON = "AI_BEAUTY_SWITCH_ON";
    private static final int DEFAULT_PROGRESS = 100;
    /** 平均亮度低于此值（0-255）的照片算暗光照片 */
    private static final int LOW_LIGHT_LUMA = 80;

    private static BasePreferences prefs;

    private GaldaRixConfig() {
    }

    /**
     * synchronized so that two threads arriving on first use open the table only once; every
     * accessor goes through here.
     */
    private static synchronized BasePreferences prefs() {
        if (prefs == null) {
            prefs = new BasePreferences(AppContextHolder.getContext(), TABLE);
        }
        return prefs;
    }

    /** 已用掉的免费次数（编辑页与自拍确认页共用） */
    public static int getUsedCount() {
        return prefs().getInt(KEY_USED_COUNT, 0);
    }

    public static void increaseUsedCount() {
        prefs().putInt(KEY_USED_COUNT, getUsedCount() + 1);
    }

    /** 同 getUsedCount */
    public static int getFreeTime() {
        return getUsedCount();
    }

    /** 引导弹窗被确认的次数 */
    public static int getCount() {
        return prefs().getInt(KEY_GUIDE_COUNT, 0);
    }

    public static void increaseCount() {
        prefs().putInt(KEY_GUIDE_COUNT, getCount() + 1);
    }

    /** 编辑页的效果强度（0-100） */
    public static int getMainProgress() {
        return prefs().getInt(KEY_MAIN_PROGRESS, DEFAULT_PROGRESS);
    }

    public static void setMainProgress(int progress) {
        prefs().putInt(KEY_MAIN_PROGRESS, progress);
    }

    /** 自拍确认页的效果强度（0-100） */
    public static int getProgress() {
        return prefs().getInt(KEY_PROGRESS, DEFAULT_PROGRESS);
    }

    public static void setProgress(int progress) {
        prefs().putInt(KEY_PROGRESS, progress);
    }

    /** 调试用：以深肤色基准图处理 */
    public static boolean isBrownEffect() {
        return prefs().getBoolean(KEY_BROWN_EFFECT, false);
    }

    /** 服务可用开关 */
    public static boolean isSwitchOn() {
        return prefs().getBoolean(KEY_SWITCH_ON, true);
    }

    /**
     * Reads any key of the same table, defaulting to 0 like the counters.
     */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        prefs().putInt(key, value);
    }

    /**
     * 照片的平均亮度是否偏暗（按缩小到约 64 像素宽的图计算）；读不到图时为 false。
     */
    public static boolean isLowLightImage(ImageInfo info) {
        if (info == null || info.getImagePath() == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size, without pixels, so the sample size can be chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(info.getImagePath(), options);
        // A file that cannot be decoded leaves outWidth or outHeight non-positive, which gives
        // false.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        options.inJustDecodeBounds = false;
        // For example, a 4000×3000 photo asks for inSampleSize 4000/64 = 62, while an image up to
        // 127 pixels on its long side gets 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 64);
        Bitmap bitmap = BitmapFactory.decodeFile(info.getImagePath(), options);
        if (bitmap == null) {
            return false;
        }
        long sum = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are already copied into the array, so the bitmap can be recycled before the
        // loop.
        bitmap.recycle();
        for (int pixel : pixels) {
            // Weighted luma with integer weights 299/587/114 over 1000. A grey pixel (100,100,100)
            // gives (29900+58700+11400)/1000 = 100.
            sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        }
        // Integer mean over all sampled pixels: an average of 79 counts as dark, 80 does not.
        return sum / pixels.length < LOW_LIGHT_LUMA;
    }
}
