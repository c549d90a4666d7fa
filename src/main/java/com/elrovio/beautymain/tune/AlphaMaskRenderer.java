/*
 * Draws its input through a shader that samples a separate mask texture and scales by an opacity
 * uniform, optionally limited to triangles listed in a caller-supplied index array. Callers set
 * indices and opacity first, then call drawTexture, which records the mask and passes the geometry
 * buffers to the base draw. The overridden hooks bind that mask with the current opacity and issue
 * indexed triangles. Uniform locations are looked up in onInit, so initialisation must come before
 * any draw.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AlphaMaskRenderer extends GlShaderFilter {
    private static final int MIN_LEVEL = 2;
    private static final int MAX_LEVEL = 3;
    /**
     * Each strength is MAX_LEVEL divided by a step: 3/45 ≈ 0.0667 for severe, 3/90 ≈ 0.0333 for
     * mild, 3/60 = 0.05 light, 3/37.5 = 0.08 medium and 3/30 = 0.1 eraser.
     */
    public static final float SEVERE_STRENGTH = MAX_LEVEL / 45f;
    public static final float MILD_STRENGTH = MAX_LEVEL / 90f;
    public static final float MILD_STRENGTH_HALF = 0.05333333F;
    public static final float LIGHT_STRENGTH = MAX_LEVEL / 60f;
    public static final float MEDIUM_STRENGTH = MAX_LEVEL / 37.5f;
    public static final float ERASER_STRENGTH = MAX_LEVEL / 30f;
    public static final float DEFAULT_STRENGTH = MILD_STRENGTH;

    private float opacity = DEFAULT_STRENGTH;
    private int opacityLocation;


    private int maskTexture;
    private int maskLocation;

    private ShortBuffer indexBuffer;
    private short[] indices;

    public AlphaMaskRenderer(Context context) {
        super(context, "common_v", "alpha_channel_f");
    }

    public void setIndices(short[] indices) {
        if (indices == null) {
            return;
        }
        this.indices = indices;
        // GL reads client index memory directly, so the buffer is direct, in native byte order,
        // with two bytes per short; 6 indices take 12 bytes. Rewinding to position 0 after put
        // makes the draw start at the first index.
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
    }

    @Override
    protected void drawArrays() {
        // With no indices nothing is drawn. The count is the whole array length, so each three
        // entries form one triangle.
        if (indices != null) {
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        }
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();
        // -1 表示未设置遮罩纹理
        if (maskTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture);
            GLES20.glUniform1i(maskLocation, 0);
        }
        GLES20.glUniform1f(opacityLocation, opacity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        maskLocation = GLES20.glGetUniformLocation(program, "maskTexture");
        opacityLocation = GLES20.glGetUniformLocation(program, "opacity");
    }

    /**
     * Dropping the array makes hasIndices false and stops drawArrays from drawing. The buffer must
     * already exist, that is, setIndices must have run once.
     */
    public void clearIndices() {
        indices = null;
        indexBuffer.clear();
    }

    public boolean hasIndices() {
        return indices != null;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void drawTexture(int maskTexture, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // The first argument is kept as the mask that bindInputTextures binds, not drawn as the
        // image itself.
        this.maskTexture = maskTexture;
        super.drawWithBuffers(vertexBuffer, texCoordBuffer);
    }
}
