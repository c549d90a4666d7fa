package com.elrovio.camera.size;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;

import java.util.List;

/**
 * 按画幅比例挑选相机的预览与拍照尺寸（尺寸的 a 为长边、b 为短边）。
 */
public final class CameraSizeHelper {

    /** Ratios closer than this count as the same. */
    private static final float RATIO_TOLERANCE = 0.05f;

    private CameraSizeHelper() {
    }

    private static float ratioOf(MTCamera.s size) {
        return size.b == 0 ? 0f : size.a * 1.0f / size.b;
    }

    /**
     * The preview size whose ratio is nearest to ratio, and among those the one whose long side is
     * nearest to targetWidth without going over it (the smallest one when all go over). Null without sizes.
     */
    @Nullable
    public static MTCamera.r findPreviewSize(@Nullable List<MTCamera.r> sizes, float ratio, int targetWidth) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float bestDiff = Float.MAX_VALUE;
        for (MTCamera.r size : sizes) {
            bestDiff = Math.min(bestDiff, Math.abs(ratioOf(size) - ratio));
        }
        MTCamera.r best = null;
        for (MTCamera.r size : sizes) {
            if (Math.abs(ratioOf(size) - ratio) > bestDiff + RATIO_TOLERANCE / 10) {
                continue;
            }
            if (best == null) {
                best = size;
            } else if (size.a <= targetWidth && (best.a > targetWidth || size.a > best.a)) {
                best = size;
            } else if (size.a > targetWidth && best.a > targetWidth && size.a < best.a) {
                best = size;
            }
        }
        return best;
    }

    /** The largest picture size of this ratio; null when none has it. */
    @Nullable
    public static MTCamera.p findPictureSize(@Nullable List<MTCamera.p> sizes, float ratio) {
        MTCamera.p best = null;
        if (sizes != null) {
            for (MTCamera.p size : sizes) {
                if (Math.abs(ratioOf(size) - ratio) <= RATIO_TOLERANCE && (best == null || size.a * size.b > best.a * best.b)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** A preview size of this ratio with a long side of 640 (4:3 gives 640x480). */
    public static MTCamera.r getPreviewSizeForRatio(float ratio) {
        return new MTCamera.r(640, ratio <= 0 ? 480 : Math.round(640 / ratio));
    }
}
