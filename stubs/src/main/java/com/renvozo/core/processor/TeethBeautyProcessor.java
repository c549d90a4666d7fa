// Stand-in for the native image SDK's teeth whitening kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class TeethBeautyProcessor {

    public static boolean autoTeethBeautyOptim(NativeBitmap bitmap, InterPoint interPoint, FaceData faceData, float alpha, boolean optimize) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean whiteProc(NativeBitmap bitmap) {
        return ProcessorSupport.usable(bitmap);
    }
}
