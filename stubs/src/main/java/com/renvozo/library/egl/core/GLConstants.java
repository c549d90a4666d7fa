// Stand-in for the GL library's constants (com.renvozo.library.egl.core): the full-screen quad and identity
// matrices, the same values as the render library's RenderConstants.
package com.renvozo.library.egl.core;

import com.renvozo.library.render.core.RenderConstants;

import java.nio.FloatBuffer;

public final class GLConstants {

    public static final float[] IDENTITY_MATRIX = RenderConstants.DEFAULT_MATRIX;
    public static final float[] TEXTURE_MATRIX = RenderConstants.TEXTURE_MATRIX;
    public static final FloatBuffer VERTEX_COORDS = RenderConstants.VERTEX_BUFFER;
    public static final FloatBuffer TEXTURE_COORDS = RenderConstants.TEXTURE_BUFFER;

    private GLConstants() {
    }
}
