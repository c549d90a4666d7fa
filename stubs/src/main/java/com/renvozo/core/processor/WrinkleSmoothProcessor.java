// Stand-in for the native image SDK's wrinkle smoothing kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;

public class WrinkleSmoothProcessor {

    public static boolean wrinkleSmooth(NativeBitmap bitmap, Bitmap mask, int level) {
        return ProcessorSupport.usable(bitmap) && mask != null;
    }
}
