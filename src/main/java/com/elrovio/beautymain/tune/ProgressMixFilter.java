/*
 * Mixes an original texture and an effect texture by a float progress in one shader pass. draw
 * records both ids and draws with the given buffers. bindInputTextures binds them to units 0 and 1
 * and uploads progress. onInit fetches the uniform locations once the program exists.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class ProgressMixFilter extends GlShaderFilter {

    /**
     * Starts at 1.0 rather than 0, so an unset progress sends the full value.
     */
    private float progress = 1.0f;

    private int originalTexture;
    private int originalTextureLocation;

    private int effectiveTexture;
    private int effectiveTextureLocation;


    private int progressLocation;

    public ProgressMixFilter(Context context) {
        super(context, "common_v", "progress_mix_f");
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // At -1 that unit is not bound and its sampler keeps its earlier unit.
        if (originalTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, originalTexture);
            GLES20.glUniform1i(originalTextureLocation, 0);
        }

        if (effectiveTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, effectiveTexture);
            GLES20.glUniform1i(effectiveTextureLocation, 1);
        }

        // Uploaded each bind, so a setProgress between draws is picked up without reinitializing.
        GLES20.glUniform1f(progressLocation, progress);


    }


    @Override
    protected void onInit() {
        super.onInit();
        originalTextureLocation = GLES20.glGetUniformLocation(program, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(program, "effectiveTexture");
        progressLocation = GLES20.glGetUniformLocation(program, "progress");
    }


    /**
     * Both ids are kept in fields until the next draw overwrites them.
     */
    public void draw(int originalTextureId, int effectiveTextureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {
        this.originalTexture = originalTextureId;
        this.effectiveTexture = effectiveTextureId;

        super.drawWithBuffers(vertexBuffer, textureCoordinateBuffer);
    }
}
