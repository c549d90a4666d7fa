/*
 * Drives a two-texture shader, with the image on unit 0 and a lookup curve loaded from assets on
 * unit 1. setLevel and setAmount each turn one value into two float fields, and bindInputTextures
 * sends those fields and binds both textures on every draw. setTextureSize pushes the size-derived
 * uniforms when the size changes. The curve is loaded through loadLookupTexture on the draw queue,
 * and release deletes it.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import com.elrovio.beautymain.utils.TextureUtils;

import java.nio.FloatBuffer;

public class HalationFilter extends GlShaderFilter {
    private int inputImageTextureLoc;
    private int curveTextureLoc;
    private int imageSizeLoc;
    private int maxSizeLenLoc;
    private int outLightAbsLoc;
    private int outLightExpLoc;
    private int inLightLoc;
    private int inLightExpLoc;
    private int distanceLoc;
    private int inputTexture;
    private int curveTexture;
    private float[] imageSize = new float[]{0.0f, 0.0f};
    private float outLightAbs = 0.0f;
    private float outLightExp = 1.0f;
    private float inLight = 0.0f;
    private float inLightExp = 1.0f;

    public HalationFilter(Context context) {
        super(context, "common_v", "halation_f");
    }

    /**
     * Negative values are scaled by 0.31 first. Example: value 1 gives outLightAbs 0.1 and
     * outLightExp 16^-1 = 0.0625. Value -1 becomes -0.31, which gives outLightAbs 0.031 and
     * outLightExp 16^0.31 ≈ 2.36.
     */
    public void setLevel(float value) {
        if (value < 0.0f) {
            value = Math.abs(value) * -0.31f;
        }

        this.outLightAbs = 0.1f * Math.abs(value);
        this.outLightExp = (float) Math.pow(16.0D, (double) (-value));
    }

    @Override
    public void release() {
        super.release();
        TextureUtils.deleteTexture(this.curveTexture);
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();
        // The image goes on unit 0 (GL_TEXTURE0, 33984) and the curve on unit 1 (33985), both as
        // GL_TEXTURE_2D (3553). An id of -1 leaves its unit unbound.
        if (this.inputTexture != -1) {
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, this.inputTexture);
            GLES20.glUniform1i(this.inputImageTextureLoc, 0);
        }

        if (this.curveTexture != -1) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.curveTexture);
            GLES20.glUniform1i(this.curveTextureLoc, 1);
        }

        // These four values are sent on every bind, so setLevel and setAmount take effect on the
        // next draw without making any GL call of their own.
        GLES20.glUniform1f(this.outLightAbsLoc, this.outLightAbs);
        GLES20.glUniform1f(this.outLightExpLoc, this.outLightExp);
        GLES20.glUniform1f(this.inLightLoc, this.inLight);
        GLES20.glUniform1f(this.inLightExpLoc, this.inLightExp);
    }

    @Override
    protected void onInit() {
        super.onInit();
        this.inputImageTextureLoc = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        this.curveTextureLoc = GLES20.glGetUniformLocation(this.program, "curveTexture");
        this.imageSizeLoc = GLES20.glGetUniformLocation(this.program, "imagesize100");
        this.maxSizeLenLoc = GLES20.glGetUniformLocation(this.program, "maxsizelen100");
        this.outLightAbsLoc = GLES20.glGetUniformLocation(this.program, "outLightabs10");
        this.outLightExpLoc = GLES20.glGetUniformLocation(this.program, "outLightExp");
        this.inLightLoc = GLES20.glGetUniformLocation(this.program, "inLight");
        this.inLightExpLoc = GLES20.glGetUniformLocation(this.program, "inLightExp");
        this.distanceLoc = GLES20.glGetUniformLocation(this.program, "distanceValue");
    }

    @Override
    public void setTextureSize(int width, int height, float displayScaleWidth, float displayScaleHeight) {
        super.setTextureSize(width, height, displayScaleWidth, displayScaleHeight);
        // Worked example for 1000×750: the diagonal is 1250, so distance = 0.57143 / (1250 × 0.28)
        // ≈ 0.00163. Since v01 is 0.01, imageSize = [10, 7.5] and sizeLen = 10.
        float v01 = 0.00999999977648258F;
        double distance = 0.5714300274848938 / (Math.sqrt((double) width * width + (double) height * height) * 0.2800000011920929);
        this.imageSize[0] = (float) width * v01;
        this.imageSize[1] = (float) height * v01;
        float sizeLen = Math.max(this.imageSize[0], this.imageSize[1]);
        this.setUniformFloat(this.distanceLoc, (float) distance);
        this.setUniformVec2(this.imageSizeLoc, this.imageSize);
        this.setUniformFloat(this.maxSizeLenLoc, sizeLen);
    }

    public void setAmount(float value) {
        // Example: value 1 gives inLight -0.93 and inLightExp = e^-0.93 ≈ 0.395. Value 0 gives 0
        // and 1, which are the field defaults.
        this.inLight = -value * 0.93F;
        this.inLightExp = (float) Math.exp((double) this.inLight);
    }

    @Override
    public void drawTexture(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Stored for bindInputTextures, which binds it to unit 0; drawWithBuffers itself is given
        // only the buffers.
        this.inputTexture = texture;
        super.drawWithBuffers(vertexBuffer, textureBuffer);
    }

    public void loadLookupTexture(final Context context) {
        this.queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // The old curve is deleted before the new load so repeated calls replace it. Both
                // steps are GL calls, so they run on the draw queue and not at call time.
                TextureUtils.deleteTexture(HalationFilter.this.curveTexture);
                HalationFilter.this.curveTexture = TextureUtils.loadAssetTexture(context, "beauty_lookup/constrast_lookup");
            }
        });
    }
}
