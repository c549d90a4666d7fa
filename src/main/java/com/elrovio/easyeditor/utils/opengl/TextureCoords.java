/*
 * Builds the eight texture coordinates of a quad from a fixed table for each rotation, then
 * mirrors them on request. The result is a new array each call, so callers may change it freely.
 */
package com.elrovio.easyeditor.utils.opengl;

/**
 * 按旋转角度和翻转得到纹理坐标（顺序与 {@link GlCoordinates#TEXTURE_COORDS} 一致）。
 */
public final class TextureCoords {

    private TextureCoords() {
    }

    public static float[] forRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] c;
        switch (rotation) {
            case ROTATION_90:
                c = new float[]{1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f};
                break;
            case ROTATION_180:
                c = new float[]{1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f};
                break;
            case ROTATION_270:
                c = new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};
                break;
            case NORMAL:
            default:
                // Cloned so that flipping below never writes into the shared constant.
                c = GlCoordinates.TEXTURE_COORDS.clone();
                break;
        }
        // Coordinates come in u,v pairs: a horizontal flip mirrors each u as 1 - u (0.25 becomes
        // 0.75), a vertical flip each v.
        for (int i = 0; i < c.length; i += 2) {
            if (flipHorizontal) {
                c[i] = 1f - c[i];
            }
            if (flipVertical) {
                c[i + 1] = 1f - c[i + 1];
            }
        }
        return c;
    }
}
