// Stand-in for the native image SDK's face slim kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.PointF;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;

public class FaceSlimProcessor {

    public static boolean autoSlimFace(NativeBitmap bitmap, InterPoint interPoint, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean renderProc(NativeBitmap bitmap, PointF start, PointF end, float strength, int level) {
        return ProcessorSupport.usable(bitmap);
    }
}
