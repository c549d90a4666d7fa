/*
 * Draws a watermark bitmap over the current GL target. create() returns a renderer only for a
 * watermark that has a bitmap. draw() uploads the bitmap to a texture on its first call and reuses
 * it afterwards, and release() deletes that texture so the next draw uploads it again. draw and
 * release make GL calls, so they need a current GL context on the calling thread.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.renvozo.library.gles.draw.DrawConstants;
import com.renvozo.library.render.core.Size;
import com.renvozo.library.render.core.TextureProgram;
import com.renvozo.library.renderarch.arch.data.Watermark;

/**
 * 录制水印的绘制：第一次绘制时把水印图上传为纹理，再用叠加程序画到编码画面上；没有水印图时不创建。
 */
class WatermarkRenderer {

    private final Bitmap bitmap;
    /**
     * 0 means not uploaded yet; glGenTextures never hands out 0, so it is safe as the marker.
     */
    private int textureId;

    private WatermarkRenderer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    static WatermarkRenderer create(Watermark watermark) {
        if (watermark == null || watermark.getBitmap() == null) {
            return null;
        }
        return new WatermarkRenderer(watermark.getBitmap());
    }

    void draw(TextureProgram program, Size size) {
        if (textureId == 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            textureId = ids[0];
        }
        // The viewport is set to the target size on every draw, since earlier drawing may have
        // left a different one.
        GLES20.glViewport(0, 0, size.width, size.height);
        program.draw(DrawConstants.VERTEX_COORDS, DrawConstants.TEXTURE_COORDS, new int[]{textureId},
                GLES20.GL_TEXTURE_2D, 0, DrawConstants.MATRIX_NORMAL, DrawConstants.MATRIX_NORMAL);
    }

    void release() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
