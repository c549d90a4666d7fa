// Stand-in for the native image SDK's eye enlarge kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.PointF;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;

public class EyeZoomProcessor {

    public static boolean autoZoomEye(NativeBitmap bitmap, InterPoint interPoint, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean renderProc(NativeBitmap bitmap, PointF center, float radius, int level) {
        return ProcessorSupport.usable(bitmap);
    }
}
