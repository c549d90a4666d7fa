// Stand-in for the camera SDK's YUV helpers (native in the SDK), written in Java: RGBA to the luma (Y) plane.
package com.renvozo.library.camera.yuvutil;

import java.nio.ByteBuffer;

public class YuvUtils {

    /** RGBA pixels (rowStride bytes a row) to one luma byte a pixel (BT.601 weights), written from position 0. */
    public static void a(ByteBuffer rgba, int rowStride, ByteBuffer y, int width, int height) {
        if (rgba == null || y == null) {
            return;
        }
        for (int row = 0; row < height; row++) {
            int base = row * rowStride;
            for (int col = 0; col < width; col++) {
                int p = base + col * 4;
                int r = rgba.get(p) & 0xFF;
                int g = rgba.get(p + 1) & 0xFF;
                int b = rgba.get(p + 2) & 0xFF;
                y.put(row * width + col, (byte) ((77 * r + 150 * g + 29 * b) >> 8));
            }
        }
    }

    /** The same luma conversion into a byte array (one byte a pixel, row after row). */
    public static void b(ByteBuffer rgba, int rowStride, byte[] y, int width, int height) {
        if (y == null) {
            return;
        }
        a(rgba, rowStride, ByteBuffer.wrap(y), width, height);
    }
}
