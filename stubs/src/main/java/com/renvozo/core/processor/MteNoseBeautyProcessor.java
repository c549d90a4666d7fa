// Stand-in for the native image SDK's nose wing kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class MteNoseBeautyProcessor {

    public static boolean zoomWingOfNose(NativeBitmap bitmap, InterPoint interPoint, FaceData faceData, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }
}
