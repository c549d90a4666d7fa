// Stand-in for the 2D face mesh kernel (face kernels are not rebuilt): it hands back empty meshes (pointers 0).
package com.renvozo.libmt3dface;

import android.content.Context;

import com.renvozo.libmt3dface.data.MTFace2DMesh;

public class MTFace2DInterface {

    public enum Reconstruct2DMode {
        MT_FACE_25D, MT_FACE_2D_BACKGROUND
    }

    public MTFace2DInterface(Context context) {
    }

    /** Native pointer to the standard texture coordinates: none here. */
    public long GetStandVerts() {
        return 0L;
    }

    public MTFace2DMesh GetFace2DMesh(float[] landmarks, int width, int height, float pitch, Reconstruct2DMode mode) {
        return new MTFace2DMesh();
    }
}
