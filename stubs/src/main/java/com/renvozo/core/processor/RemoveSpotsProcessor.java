// Stand-in for the native image SDK's acne removal kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class RemoveSpotsProcessor {

    public static boolean autoRemoveSpots2(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float alpha, boolean force) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean removeSpots2(NativeBitmap bitmap, Bitmap mask) {
        return ProcessorSupport.usable(bitmap) && mask != null;
    }
}
