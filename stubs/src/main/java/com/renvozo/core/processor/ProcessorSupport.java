// Stand-in helper shared by the native image SDK stand-ins in this package: plain per-pixel work on
// the NativeBitmap's pixels, used where an SDK call's result can be had without the native kernel.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.types.NativeBitmap;

final class ProcessorSupport {

    private ProcessorSupport() {
    }

    static boolean usable(NativeBitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0;
    }

    /** Luminance of every pixel, row by row. */
    static byte[] gray(Bitmap image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            out[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
        }
        return out;
    }
}
