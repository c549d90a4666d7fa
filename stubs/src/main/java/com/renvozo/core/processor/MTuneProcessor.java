// Stand-in for the native GL face-warp processor: it keeps the parameters it is given, and drawing hands the input
// texture into the output texture unchanged, through a framebuffer of its own (the warp kernel is not rebuilt).
package com.renvozo.core.processor;

import android.opengl.GLES20;
import android.util.SparseArray;

import com.renvozo.core.types.FaceData;

public class MTuneProcessor {

    private final SparseArray<float[]> parameters = new SparseArray<>();
    private FaceData faceData;

    public void init() {
    }

    public void setFaceData(FaceData faceData, int width, int height) {
        this.faceData = faceData;
    }

    public void setParameterValues(int type, float[] values) {
        parameters.put(type, values == null ? null : values.clone());
    }

    public int drawToTexture(int frameBuffer, int inputTexture, int width, int height, int outputTexture) {
        int[] own = new int[1];
        GLES20.glGenFramebuffers(1, own, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, own[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glDeleteFramebuffers(1, own, 0);
        return outputTexture;
    }

    public void release() {
        parameters.clear();
        faceData = null;
    }
}
