// Stand-in for the native image SDK's eliminate pen kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;

public class MteEliminatePenProcessor {

    public static boolean eliminatePen(NativeBitmap bitmap, Bitmap mask) {
        return ProcessorSupport.usable(bitmap) && mask != null;
    }
}
