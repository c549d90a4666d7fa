/*
 * Sharpening shader filter. It takes two float uniforms and a single-channel gray blur image bound
 * as a second texture on unit 1. setGrayBlurTexture only stores the bytes. The upload happens
 * during the next draw on the GL thread, and then the bytes are dropped so they are uploaded only
 * once. The same texture id is reused for later uploads and deleted on release.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * 清晰度滤镜：锐化力度与局部对比（structure）力度作为 uniform，灰度模糊图作为第二张纹理交给着色器（definition_f）。
 * 直方图与分块数保存在这里供着色器的调用方使用。
 */
public class DefinitionFilter extends GlShaderFilter {

    private float sharpenStrength;
    private float structureStrength;
    private int tilesX;
    private int tilesY;
    private byte[] histogram;
    private byte[] grayBlur;
    private int grayWidth;
    private int grayHeight;
    /**
     * -1 means no gray texture has been created yet.
     */
    private int grayTexture = -1;
    private int sharpenLocation;
    private int structureLocation;
    private int grayLocation;

    public DefinitionFilter(Context context) {
        super(context, "common_v", "definition_f");
    }

    @Override
    protected void onInit() {
        super.onInit();
        sharpenLocation = GLES20.glGetUniformLocation(program, "sharpen");
        structureLocation = GLES20.glGetUniformLocation(program, "structure");
        grayLocation = GLES20.glGetUniformLocation(program, "grayBlurTexture");
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();
        // A pending image is uploaded while drawing, which keeps the GL calls on the drawing
        // thread.
        if (grayBlur != null) {
            uploadGrayBlur();
        }
        // If no gray image was ever set, no second texture is bound.
        if (grayTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, grayTexture);
            GLES20.glUniform1i(grayLocation, 1);
        }
        GLES20.glUniform1f(sharpenLocation, sharpenStrength);
        GLES20.glUniform1f(structureLocation, structureStrength);
    }

    /** 灰度模糊图（单通道字节）上传为纹理，须在 GL 线程 */
    private void uploadGrayBlur() {
        // The texture id is created once, and later images overwrite the same texture.
        if (grayTexture == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            grayTexture = ids[0];
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, grayTexture);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The alignment is set to 1 because single-byte luminance rows need not be a multiple of 4
        // bytes, for example a width of 301. The setting stays at 1 afterwards.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, grayWidth, grayHeight, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(grayBlur));
        // Clearing the bytes means the next draw reuses the texture instead of uploading again.
        grayBlur = null;
    }

    public void setSharpenStrength(float strength) {
        this.sharpenStrength = strength;
    }

    public void setStructureStrength(float strength) {
        this.structureStrength = strength;
    }

    public void setStructureCountTiles(int tilesX, int tilesY) {
        this.tilesX = tilesX;
        this.tilesY = tilesY;
    }

    public void setStructureHistogram(byte[] histogram, int tilesX, int tilesY) {
        this.histogram = histogram;
        setStructureCountTiles(tilesX, tilesY);
    }

    public void setGrayBlurTexture(byte[] data, int width, int height) {
        // Null data, a non-positive size or too few bytes are ignored. For example, a 100x50 image
        // needs at least 5000 bytes.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return;
        }
        this.grayBlur = data;
        this.grayWidth = width;
        this.grayHeight = height;
    }

    @Override
    public void release() {
        super.release();
        // Resetting to -1 makes a second release do nothing.
        if (grayTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{grayTexture}, 0);
            grayTexture = -1;
        }
    }
}
