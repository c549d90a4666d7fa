// Stand-in for the native blur processors of the image SDK (native processing is not rebuilt): the bitmap is
// left as it is.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class BlurProcessor {

    /** Would blur the bitmap in place with the given radius; nothing is done here. */
    public static boolean stackBlur_bitmap(Bitmap bitmap, int radius, boolean keepAlpha) {
        return bitmap != null;
    }

    public static boolean motionBlur(NativeBitmap bitmap, int angle, int intensity) {
        return bitmap != null;
    }

    public static boolean defocus(NativeBitmap bitmap, FaceData faceData, NativeBitmap mask, String kernelPath,
                                  String lutPath, int kernelType, float intensity, float gamma) {
        return bitmap != null;
    }

    public static boolean gaussianBlurGL(NativeBitmap bitmap, float intensity) {
        return bitmap != null;
    }

    public static boolean mosaicBlock(NativeBitmap bitmap, int blockSize) {
        return bitmap != null;
    }

    public static boolean flareBlur(NativeBitmap bitmap, Bitmap kernel, int intensity) {
        return bitmap != null;
    }

    public static boolean radiusZoomBlur(NativeBitmap bitmap, int radius) {
        return bitmap != null;
    }
}
