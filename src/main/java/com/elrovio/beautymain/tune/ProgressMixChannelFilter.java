/*
 * Combines three textures in one shader pass: an original, an effect and an alpha channel,
 * weighted by a float progress. draw stores the ids and then draws with the given buffers.
 * bindInputTextures binds them to units 0, 1 and 2 and uploads progress. onInit looks up the four
 * uniform locations after the program exists.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class ProgressMixChannelFilter extends GlShaderFilter {

    /**
     * Defaults to 1.0, so before setProgress the full progress value goes to the shader.
     */
    private float progress = 1.0f;

    private int originalTexture;
    private int originalTextureLocation;

    private int effectiveTexture;
    private int effectiveTextureLocation;

    private int alphaChannel;
    private int alphaChannelLocation;

    private int progressLocation;

    public ProgressMixChannelFilter(Context context) {
        super(context, "common_v", "progress_mix_channel_f");
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // Each of the three ids is skipped at -1, so its sampler keeps its previous unit while the
        // others still bind.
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

        if (alphaChannel != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, alphaChannel);
            GLES20.glUniform1i(alphaChannelLocation, 2);
        }

        // Sent on every bind, so setProgress takes effect on the next draw without any other call.
        GLES20.glUniform1f(progressLocation, progress);


    }


    @Override
    protected void onInit() {
        super.onInit();

        originalTextureLocation = GLES20.glGetUniformLocation(program, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(program, "effectiveTexture");
        alphaChannelLocation = GLES20.glGetUniformLocation(program, "alphaChannel");
        // A name the shader lacks yields -1, and GL ignores uploads to that location.
        progressLocation = GLES20.glGetUniformLocation(program, "progress");
    }


    /**
     * The ids stay stored after drawing, and the next draw replaces all three.
     */
    public void draw(int originalTextureId, int effectiveTextureId, int alphaChannelId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {

        this.originalTexture = originalTextureId;
        this.effectiveTexture = effectiveTextureId;
        this.alphaChannel = alphaChannelId;

        super.drawWithBuffers(vertexBuffer, textureCoordinateBuffer);
    }
}
