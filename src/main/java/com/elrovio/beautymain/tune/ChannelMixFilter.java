/*
 * Holds a shader program with three sampler inputs: an original image, an effect image and an
 * alpha channel texture. draw stores the three texture ids and then draws with the given buffers.
 * bindInputTextures puts the stored ids on texture units 0, 1 and 2. onInit must run first so the
 * sampler uniform locations exist.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public class ChannelMixFilter extends GlShaderFilter {

    private int originalTexture;
    private int originalTextureLocation;

    private int effectiveTexture;
    private int effectiveTextureLocation;

    private int alphaChannel;
    private int alphaChannelLocation;

    public ChannelMixFilter(Context context) {
        super(context, "common_v", "channel_mix_f");
    }

    /**
     * Each id stays in its field until the next draw, so bindInputTextures always binds the most
     * recent triple.
     */
    public void draw(int originalTextureId, int effectiveTextureId, int alphaChannelId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {

        this.originalTexture = originalTextureId;
        this.effectiveTexture = effectiveTextureId;
        this.alphaChannel = alphaChannelId;

        super.drawWithBuffers(vertexBuffer, textureCoordinateBuffer);
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // An id of -1 leaves the unit and its sampler uniform untouched, so that sampler keeps
        // whatever unit it last pointed at.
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

    }


    @Override
    protected void onInit() {
        super.onInit();

        // Lookups follow super.onInit, which sets program; a name the shader lacks yields -1, and
        // GL ignores glUniform calls on -1.
        originalTextureLocation = GLES20.glGetUniformLocation(program, "originalTexture");
        effectiveTextureLocation = GLES20.glGetUniformLocation(program, "effectiveTexture");
        alphaChannelLocation = GLES20.glGetUniformLocation(program, "alphaChannel");
    }

}
