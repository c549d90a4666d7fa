/*
 * Mixes an original texture with an effect texture in one shader pass, weighted by a float alpha.
 * draw stores both ids and then draws with the given buffers. bindInputTextures binds the ids to
 * units 0 and 1 and uploads alpha. The uniform locations come from onInit.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class MixProgressFilter extends GlShaderFilter {

    private int originalTextureLocation;
    private int originalTexture;

    private int effectiveTextureLocation;
    private int effectiveTexture;


    /**
     * Starts at 0.0 until setAlpha is called; it is uploaded on every bind, so a change shows on
     * the next draw.
     */
    private float alpha;
    private int alphaLocation;


    public MixProgressFilter(Context context) {
        super(context, "common_v", "mix_progress_f");
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // An id of -1 skips the unit, leaving that sampler on its previous unit.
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

        // Uploaded after the texture binds, with no range check; values go to the shader as given.
        GLES20.glUniform1f(alphaLocation, alpha);


    }


    @Override
    protected void onInit() {
        super.onInit();

        originalTextureLocation = GLES20.glGetUniformLocation(program, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(program, "effectiveTexture");
        alphaLocation = GLES20.glGetUniformLocation(program, "alpha");
    }


    public void draw(int originalTextureId, int effectiveTextureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {

        this.originalTexture = originalTextureId;
        this.effectiveTexture = effectiveTextureId;

        super.drawWithBuffers(vertexBuffer, textureCoordinateBuffer);
    }
}
