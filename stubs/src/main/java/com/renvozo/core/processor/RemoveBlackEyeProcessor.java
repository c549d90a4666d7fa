// Stand-in for the native image SDK's dark circle kernel: the kernel is not rebuilt, the bitmap is handed on unchanged.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

public class RemoveBlackEyeProcessor {

    public static boolean autoRemoveBlackEye(NativeBitmap bitmap, FaceData faceData, InterPoint interPoint, float alpha) {
        return ProcessorSupport.usable(bitmap);
    }

    public static boolean removeBlackEye(NativeBitmap bitmap, Bitmap mask) {
        return ProcessorSupport.usable(bitmap) && mask != null;
    }
}
