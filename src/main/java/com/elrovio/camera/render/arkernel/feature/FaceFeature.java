package com.elrovio.camera.render.arkernel.feature;

import android.util.SparseArray;

/**
 * AR 内核的美型功能项：按美型类型（槽位）记下强度 0~1。
 */
public class FaceFeature extends Feature2 {
    private final SparseArray<Float> faceliftValues = new SparseArray<>();

    public void setFaceliftValue(int type, float value) {
        synchronized (faceliftValues) {
            faceliftValues.put(type, value);
        }
    }

    /** The strength of a type, 0 when it was never set. */
    public float getFaceliftValue(int type) {
        synchronized (faceliftValues) {
            return faceliftValues.get(type, 0f);
        }
    }
}
