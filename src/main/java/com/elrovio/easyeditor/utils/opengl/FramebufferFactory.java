/*
 * Creates GL textures and framebuffers with the context current on the calling thread. Both
 * creators use newTexture, which leaves the new texture bound with linear filtering and edge
 * clamping. create allocates empty RGBA storage and attaches it as colour attachment 0 of a new
 * framebuffer; createFromBitmap fills the texture from a bitmap. Each unbinds the texture before
 * returning, and create also binds framebuffer 0 again.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * 创建纹理与帧缓冲。须在持有 GL 上下文的线程上调用。
 */
public final class FramebufferFactory {

    private FramebufferFactory() {
    }

    /** An RGBA texture of the given size, attached to a new framebuffer. */
    public static FramebufferEntity create(int width, int height) {
        int texture = newTexture();
        // A null pixel buffer allocates storage without filling it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new FramebufferEntity(texture, fbo[0], width, height);
    }

    /** A texture holding the bitmap's pixels. */
    public static TextureEntity createFromBitmap(Bitmap bitmap) {
        int texture = newTexture();
        // Format and size come from the bitmap itself.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new TextureEntity(texture, bitmap.getWidth(), bitmap.getHeight());
    }

    private static int newTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping, with no mipmaps, lets textures with sides that are not powers of two be
        // sampled under GLES2.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
