/*
 * Draws an input texture through a highlight-dodge shader that samples a second highlight texture
 * and takes a float strength. The highlight texture is loaded from the asset path in a queued draw
 * task, and release deletes it. drawTexture records the input id and draws. setHighDegree only
 * stores the strength, which bindInputTextures uploads on each draw.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import com.elrovio.beautymain.utils.TextureUtils;

import java.nio.FloatBuffer;

public class HighlightDodgeFilter extends GlShaderFilter {


    private int inputTextureLocation;
    private int inputTexture;
    private int highlightTextureLocation;
    private int highlightTexture;
    private int highDegreeLocation;
    private float highDegree = 0.0f;
    public HighlightDodgeFilter(Context context) {
        super(context, "common_v", "high_light_f");

    }

    @Override
    public void release() {
        super.release();

        // The highlight texture is owned by this filter, so it is deleted along with the shader
        // resources.
        TextureUtils.deleteTexture(highlightTexture);

    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();

        // 原图
        if (inputTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glUniform1i(inputTextureLocation, 0);
        }

        // 高光映射
        if (highlightTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, highlightTexture);
            GLES20.glUniform1i(highlightTextureLocation, 1);
        }

        // 高光程度
        GLES20.glUniform1f(highDegreeLocation, highDegree);

    }

    @Override
    protected void onInit() {
        super.onInit();

        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
        highlightTextureLocation = GLES20.glGetUniformLocation(program, "highlightDodgeTexture");

        highDegreeLocation = GLES20.glGetUniformLocation(program, "highDegree");
    }

    public void setHighDegree(float highDegree) {
        this.highDegree = highDegree;
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {
        // The id is read on unit 0 by bindInputTextures during this draw.
        this.inputTexture = textureId;

        drawWithBuffers(vertexBuffer, textureCoordinateBuffer);
    }

    public void loadHighlightTexture(final Context context) {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // The old texture is deleted before the new one loads, so repeated calls do not
                // keep earlier textures.
                highlightTexture = TextureUtils.deleteTexture(highlightTexture);

                highlightTexture = TextureUtils.loadTexture(context, "beauty_lookup/hig_hlight_dodge");
            }
        });
    }
}
