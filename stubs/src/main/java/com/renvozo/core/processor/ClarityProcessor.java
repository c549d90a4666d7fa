// Stand-in for the native image SDK's clarity helpers: gray data and a luminance histogram, computed in Java.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;

public class ClarityProcessor {

    /** Gray (luminance) bytes of the image; the blur radius is not applied by this stand-in. */
    public static byte[] getGrayBlurData(NativeBitmap bitmap, int radius) {
        if (!ProcessorSupport.usable(bitmap)) {
            return null;
        }
        Bitmap image = bitmap.getImage();
        byte[] gray = ProcessorSupport.gray(image);
        image.recycle();
        return gray;
    }

    /**
     * A 256-bin luminance histogram scaled to 0..255; info receives the image width and height.
     */
    public static byte[] getHistongramData(NativeBitmap bitmap, int[] info, int blockSize) {
        byte[] gray = getGrayBlurData(bitmap, 0);
        if (gray == null) {
            return null;
        }
        if (info != null && info.length >= 2) {
            info[0] = bitmap.getWidth();
            info[1] = bitmap.getHeight();
        }
        int[] bins = new int[256];
        int max = 1;
        for (byte b : gray) {
            max = Math.max(max, ++bins[b & 0xff]);
        }
        byte[] out = new byte[256];
        for (int i = 0; i < 256; i++) {
            out[i] = (byte) (bins[i] * 255 / max);
        }
        return out;
    }
}
