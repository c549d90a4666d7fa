// Stand-in for the native image SDK's eye brighten kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class EyeBrightProcessor {

    public static boolean autoBrightEyeOstu(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean brightProc(NativeBitmap bitmap, int level, int radius) {
        return ProcessorSupport.usable(bitmap);
    }
}
