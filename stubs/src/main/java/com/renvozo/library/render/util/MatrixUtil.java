// Stand-in for the vendor render library (com.renvozo.library.render.util): the 4x4 matrix that rotates output by the display rotation and frame orientation.
package com.renvozo.library.render.util;

import android.opengl.Matrix;

public final class MatrixUtil {

    private MatrixUtil() {
    }

    public static float[] getTransformMatrix(int rotation, int orientation) {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.rotateM(m, 0, -(orientation % 360), 0f, 0f, 1f);
        return m;
    }
}
