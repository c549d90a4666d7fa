// Stand-in for the GL filter engine's face input (GL filters are not rebuilt): it keeps the face count, rects
// and 2D landmarks the app fills in so they can be read back.
package com.renvozo.core.filtergl.facedata;

import android.graphics.RectF;
import android.util.SparseArray;

public class MTFilterFaceDataJNI {

    private int faceCount;
    private final SparseArray<RectF> rects = new SparseArray<>();
    private final SparseArray<float[]> landmarks = new SparseArray<>();
    private final SparseArray<Integer> pointCounts = new SparseArray<>();

    public void setFaceCount(int count) {
        faceCount = count;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceRect(int index, float left, float top, float width, float height) {
        rects.put(index, new RectF(left, top, left + width, top + height));
    }

    public RectF getFaceRect(int index) {
        return rects.get(index);
    }

    public void setPointCount2D(int index, int count) {
        pointCounts.put(index, count);
    }

    public void setFacialLandmark2D(int index, float[] points) {
        landmarks.put(index, points);
    }

    public float[] getFacialLandmark2D(int index) {
        return landmarks.get(index);
    }
}
