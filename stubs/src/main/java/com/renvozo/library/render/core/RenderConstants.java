// Stand-in for the vendor render library (com.renvozo.library.render.core): the full-screen quad and identity matrices.
package com.renvozo.library.render.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class RenderConstants {

    public static final float[] DEFAULT_MATRIX = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final float[] TEXTURE_MATRIX = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public static final FloatBuffer VERTEX_BUFFER = wrap(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    public static final FloatBuffer TEXTURE_BUFFER = wrap(new float[]{0, 0, 1, 0, 0, 1, 1, 1});

    private RenderConstants() {
    }

    private static FloatBuffer wrap(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
