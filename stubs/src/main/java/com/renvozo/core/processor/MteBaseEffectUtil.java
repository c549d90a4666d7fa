// Stand-in for the native image SDK's base effect helpers. The skin mask kernel is not rebuilt: with no
// skin found, the mask is empty (black) at the image's size.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class MteBaseEffectUtil {

    public static Bitmap createSkinMaskBitmap(NativeBitmap bitmap, FaceData faceData, int maxSize) {
        if (!ProcessorSupport.usable(bitmap)) {
            return null;
        }
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        return mask;
    }

    /** Threshold of the mask: values at or above middle go to max, the others to min. */
    public static boolean CASDA(Bitmap mask, int middle, int min, int max) {
        if (mask == null || mask.isRecycled() || !mask.isMutable()) {
            return false;
        }
        int w = mask.getWidth();
        int h = mask.getHeight();
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int v = Color.red(pixels[i]) >= middle ? max : min;
            pixels[i] = Color.argb(Color.alpha(pixels[i]), v, v, v);
        }
        mask.setPixels(pixels, 0, w, 0, 0, w, h);
        return true;
    }

    /** Min filter (erosion) of the mask with a square of the given radius, per channel. */
    public static boolean minFilter(Bitmap mask, int radius) {
        if (mask == null || mask.isRecycled() || !mask.isMutable() || radius <= 0) {
            return false;
        }
        int w = mask.getWidth();
        int h = mask.getHeight();
        int[] src = new int[w * h];
        mask.getPixels(src, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = 255;
                for (int k = Math.max(0, x - radius); k <= Math.min(w - 1, x + radius); k++) {
                    m = Math.min(m, Color.red(src[y * w + k]));
                }
                rows[y * w + x] = m;
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int m = 255;
                for (int k = Math.max(0, y - radius); k <= Math.min(h - 1, y + radius); k++) {
                    m = Math.min(m, rows[k * w + x]);
                }
                src[y * w + x] = Color.argb(Color.alpha(src[y * w + x]), m, m, m);
            }
        }
        mask.setPixels(src, 0, w, 0, 0, w, h);
        return true;
    }
}
