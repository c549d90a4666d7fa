// Stand-in for the native face SDK's InterPoint (dense landmarks interpolated from a FaceData).
// The interpolation kernel is not rebuilt: run() keeps the face landmarks it is given.
package com.renvozo.core.face;

import android.graphics.PointF;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;

public class InterPoint {

    public enum PointType { TYPE_118, TYPE_310 }

    private FaceData faceData;

    /** True when there is at least one face to work on. */
    public boolean run(NativeBitmap bitmap, FaceData faceData) {
        this.faceData = faceData;
        return bitmap != null && faceData != null && faceData.getFaceCount() > 0;
    }

    public boolean run(android.graphics.Bitmap bitmap, FaceData faceData) {
        this.faceData = faceData;
        return bitmap != null && faceData != null && faceData.getFaceCount() > 0;
    }

    public ArrayList<PointF> getLandmarks(int faceIndex, PointType type) {
        if (faceData == null || faceIndex >= faceData.getFaceCount()) {
            return new ArrayList<>();
        }
        return faceData.getFaceLandmark(faceIndex, type.ordinal());
    }
}
