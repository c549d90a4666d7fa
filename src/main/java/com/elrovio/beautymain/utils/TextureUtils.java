/*
 * Uploads bitmaps into new GL_TEXTURE_2D objects with linear filtering and edge clamping, and
 * deletes them by id. The bitmap loaders and the asset loaders all go through loadTexture(Bitmap,
 * boolean); asset images are decoded first and recycled after upload. NO_TEXTURE is returned for
 * any input that cannot be used, and deleteTexture skips it.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.InputStream;

/**
 * GL 纹理的创建与释放；-1 表示没有纹理。须在 GL 线程调用。
 */
public class TextureUtils {

    public static final int NO_TEXTURE = -1;

    /**
     * 由 bitmap 建纹理
     *
     * @param recycle 建好后回收 bitmap
     */
    public static int loadTexture(Bitmap bitmap, boolean recycle) {
        // No texture is generated for a null or recycled bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            return NO_TEXTURE;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // The new texture is still bound to GL_TEXTURE_2D on the active unit after the method
        // returns.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Uploads level 0 only, with no mipmaps, which the linear minification filter does not
        // need.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    /**
     * 与 loadTexture 相同，但 preserve 为 true 时保留 bitmap
     */
    public static int createTexture(Bitmap bitmap, boolean preserve) {
        // Example: preserve true passes recycle false, so the caller keeps the bitmap.
        return loadTexture(bitmap, !preserve);
    }

    /** 由 assets 中的图片建纹理 */
    public static int loadTexture(Context context, String assetPath) {
        return loadAssetTexture(context, assetPath);
    }

    public static int loadAssetTexture(Context context, String assetPath) {
        if (context == null || assetPath == null) {
            return NO_TEXTURE;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            // decodeStream returns null for data it cannot decode, and loadTexture turns that into
            // NO_TEXTURE.
            return loadTexture(BitmapFactory.decodeStream(in), true);
        } catch (Exception e) {
            // A missing asset, or any other failure, also yields NO_TEXTURE.
            return NO_TEXTURE;
        }
    }

    /** 释放纹理，返回 NO_TEXTURE 以便调用者重置其字段 */
    public static int deleteTexture(int textureId) {
        if (textureId != NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        return NO_TEXTURE;
    }
}
