// Stand-in for the GL library's helpers (com.renvozo.library.gles.util): makes an RGBA texture of a size through
// GLES20 and puts its id into ids[0].
package com.renvozo.library.gles.util;

import android.opengl.GLES20;

public final class GLUtil {

    private GLUtil() {
    }

    public static void createTexture(int[] ids, int width, int height) {
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
    }
}
