package com.elrovio.easyeditor.utils.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 绘制整幅纹理用的顶点和纹理坐标（三角形带：左下、右下、左上、右上）。
 */
public final class GlCoordinates {

    /** Full-screen quad for drawing onto the window surface. */
    public static final float[] SCREEN_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    /** Full quad for drawing into a framebuffer; same corners, rendered without a flip. */
    public static final float[] FRAME_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };

    /** Framebuffer textures are upside down relative to bitmaps, so window draws flip y. */
    private static final float[] FLIPPED_VERTICES = {
            -1f, 1f,
            1f, 1f,
            -1f, -1f,
            1f, -1f,
    };

    private GlCoordinates() {
    }

    /**
     * A direct buffer of the quad vertices: {@link #FRAME_VERTICES} for framebuffer draws,
     * else the vertically flipped quad for the window.
     */
    public static FloatBuffer createCoordBuffer(boolean forFramebuffer) {
        return wrap(forFramebuffer ? FRAME_VERTICES : FLIPPED_VERTICES);
    }

    public static FloatBuffer createTextureBuffer() {
        return wrap(TEXTURE_COORDS);
    }

    static FloatBuffer wrap(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
