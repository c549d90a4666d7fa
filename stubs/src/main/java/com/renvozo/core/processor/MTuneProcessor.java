// Stand-in for the native GL face-warp processor: it keeps the parameters it is given, and drawing
// leaves the output texture as the renderer left it (the warp kernel is not rebuilt).
package com.renvozo.core.processor;

import android.util.SparseArray;

import com.renvozo.core.types.FaceData;

public class MTuneProcessor {

    private final SparseArray<float[]> parameters = new SparseArray<>();
    private FaceData faceData;

    public void init() {
    }

    public void setFaceData(FaceData faceData, int width, int height) {
        this.faceData = faceData;
    }

    public void setParameterValues(int type, float[] values) {
        parameters.put(type, values == null ? null : values.clone());
    }

    public int drawToTexture(int frameBuffer, int inputTexture, int width, int height, int outputTexture) {
        return outputTexture;
    }

    public void release() {
        parameters.clear();
        faceData = null;
    }
}
