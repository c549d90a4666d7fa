// Stand-in for the GL library's drawing constants (com.renvozo.library.gles.draw): the full-screen quad, and the
// texture matrices as is, flipped left-right, flipped upside down (into an FBO) and turned by 0, 90, 180, 270 degrees.
package com.renvozo.library.gles.draw;

import com.renvozo.library.render.core.RenderConstants;

import java.nio.FloatBuffer;

public final class DrawConstants {

    public static final FloatBuffer VERTEX_COORDS = RenderConstants.VERTEX_BUFFER;
    public static final FloatBuffer TEXTURE_COORDS = RenderConstants.TEXTURE_BUFFER;
    public static final float[] MATRIX_NORMAL = RenderConstants.DEFAULT_MATRIX;
    public static final float[] MATRIX_FLIP = {-1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
    public static final float[] MATRIX_FBO = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
    public static final float[][] MATRIX_ROTATIONS = {
            RenderConstants.DEFAULT_MATRIX,
            {0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1},
            {-1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1},
            {0, -1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1}};

    private DrawConstants() {
    }
}
