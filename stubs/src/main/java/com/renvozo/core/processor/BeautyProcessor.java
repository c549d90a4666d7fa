// Stand-in for the native image SDK's skin beauty kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class BeautyProcessor {
    public static boolean skinBeautyInternational(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, int mode, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }
}
