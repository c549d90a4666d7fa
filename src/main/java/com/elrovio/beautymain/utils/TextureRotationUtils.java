/*
 * Returns a fresh copy of a fixed coordinate table chosen by rotation. Any flips are applied to
 * that copy, so the static tables never change.
 */
package com.elrovio.beautymain.utils;

/**
 * 纹理坐标：与 ImageRenderer.CUBE_VERTICES 的顶点顺序（左下、右下、左上、右上）对应
 */
public class TextureRotationUtils {

    /**
     * Each table holds four (s, t) pairs in vertex order.
     */
    private static final float[] TEXTURE_NO_ROTATION = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    private static final float[] TEXTURE_ROTATED_90 = {1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f};
    private static final float[] TEXTURE_ROTATED_180 = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
    private static final float[] TEXTURE_ROTATED_270 = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    public static float[] getDefaultTextureCoords() {
        return TEXTURE_NO_ROTATION.clone();
    }

    public static float[] getRotatedTextureCoords(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords;
        switch (rotation) {
            case ROTATION_90:
                coords = TEXTURE_ROTATED_90.clone();
                break;
            case ROTATION_180:
                coords = TEXTURE_ROTATED_180.clone();
                break;
            case ROTATION_270:
                coords = TEXTURE_ROTATED_270.clone();
                break;
            // NORMAL lands here; a null rotation throws at the switch.
            default:
                coords = TEXTURE_NO_ROTATION.clone();
                break;
        }
        // Flips mirror each coordinate (s becomes 1 - s, t becomes 1 - t). Example: NORMAL with
        // flipHorizontal turns {0,1, 1,1, 0,0, 1,0} into {1,1, 0,1, 1,0, 0,0}.
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) {
                coords[i] = 1f - coords[i];
            }
            if (flipVertical) {
                coords[i + 1] = 1f - coords[i + 1];
            }
        }
        return coords;
    }
}
