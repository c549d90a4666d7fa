// Stand-in for the native image SDK's 3D contour kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class FacialFeature3DProcessor {

    public static boolean facialFeature3D(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }
}
