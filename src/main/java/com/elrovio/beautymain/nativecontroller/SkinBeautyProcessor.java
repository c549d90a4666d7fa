/*
 * Builds skin-beauty settings and runs them on a bitmap through
 * BeautyProcessor.skinBeautyInternational. Each of the two createParameter methods fills a subset
 * of the fields and leaves the rest at their defaults. process passes the mode and strength given
 * as arguments, not the values in the parameter object.
 */
package com.elrovio.beautymain.nativecontroller;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.processor.BeautyProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

/**
 * 美肤：参数（模式、肤色及各项开关）与执行。执行交给原生美颜处理器。
 */
public class SkinBeautyProcessor {

    public static class SkinBeautyParameter {

        public enum SkinType {
            SKIN_TYPE_CREAM, SKIN_TYPE_FAIR, SKIN_TYPE_GOLDEN, SKIN_TYPE_TAN, SKIN_TYPE_BRONZE, SKIN_TYPE_MAHOGANY
        }

        public int mode;
        /**
         * The defaults give full strength, cream skin and every option switched on; the second
         * factory overrides all of these except strength.
         */
        public float strength = 1f;
        public SkinType skinType = SkinType.SKIN_TYPE_CREAM;
        public boolean smooth = true;
        public boolean whiten = true;
        public boolean removeSpots = true;
        public boolean brightenEyes = true;
        public boolean sharpen = true;
    }

    public static SkinBeautyParameter createParameter(int mode, float strength) {
        SkinBeautyParameter parameter = new SkinBeautyParameter();
        parameter.mode = mode;
        parameter.strength = strength;
        return parameter;
    }

    public static SkinBeautyParameter createParameter(int mode, SkinBeautyParameter.SkinType skinType,
                                                      boolean smooth, boolean whiten, boolean removeSpots,
                                                      boolean brightenEyes, boolean sharpen) {
        SkinBeautyParameter parameter = new SkinBeautyParameter();
        parameter.mode = mode;
        parameter.skinType = skinType;
        parameter.smooth = smooth;
        parameter.whiten = whiten;
        parameter.removeSpots = removeSpots;
        parameter.brightenEyes = brightenEyes;
        parameter.sharpen = sharpen;
        return parameter;
    }

    /**
     * 按参数美肤；strength 为 0 时不处理
     */
    public static boolean process(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint,
                                  SkinBeautyParameter parameter, int mode, float strength) {
        // A missing or recycled bitmap is the only case reported as failure before the native
        // call.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        // Zero or negative strength, a null parameter or smoothing switched off all return success
        // with the bitmap unchanged, so callers treat having nothing to do like a finished run.
        if (strength <= 0 || parameter == null || !parameter.smooth) {
            return true;
        }
        return BeautyProcessor.skinBeautyInternational(bitmap, faceData, interPoint, mode, strength);
    }
}
