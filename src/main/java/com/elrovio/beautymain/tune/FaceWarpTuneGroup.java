/*
 * Applies face-shape warps to the source image through a native tune processor and writes the
 * result into slot 0. The processor is created in onInit, released in release, and used only
 * inside queued draw tasks, where it is null-checked. renderFaces first copies the source into
 * slot 1. It then bakes the warp of every face except the current one into slot 1 in place, and
 * finally draws slot 1 into slot 0 using the current face's parameters. renderWithParams redraws
 * slot 1 into slot 0 using the last type and values stored by setParameterValues.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import com.elrovio.beautymain.data.FaceDataSet;
import com.renvozo.core.openglEffect.MTTuneEffectParam;
import com.renvozo.core.processor.MTuneProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class FaceWarpTuneGroup extends ShaderTuneGroup {

    private MTuneProcessor processor = null;
    private int paramType = 0;
    private float[] paramValues = null;
    /**
     * Volatile so that another thread calling isDrawing sees the flag set around drawTexture.
     */
    private volatile boolean drawing = false;

    public FaceWarpTuneGroup(Context context) {
        // Only this constructor uses level 2 and queues the initial copy of the source into slot
        // 1.
        this(context, 2);
        initProcessor();
    }

    public FaceWarpTuneGroup(Context context, int level) {
        super(context, level);
    }

    public FaceWarpTuneGroup(Context context, int level, int step) {
        super(context, level, step);
    }

    public void renderWithParams() {
        queueDrawTask(() -> {
            // Does nothing until setParameterValues has stored non-null values, and reads slot 1
            // as the already prepared base image.
            if (processor != null && paramValues != null) {
                processor.setParameterValues(paramType, paramValues);
                processor.drawToTexture(0, textures[1], textureWidth, textureHeight, textures[0]);
            }
        });
    }

    public boolean isDrawing() {
        return drawing;
    }

    private void initProcessor() {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                bindFramebuffer(1);
                // Copies the source into slot 1, giving later processor draws a base image.
                displayFilter.drawWithMatrix(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
                resetViewport();
            }
        });
    }

    public void setParameterValues(MTTuneEffectParam.Type type, float[] values) {
        if (values == null) {
            return;
        }
        // The enum's ordinal is kept because the processor takes an int type. A null array is
        // ignored and the previous values stay.
        this.paramType = type.ordinal();
        this.paramValues = values;
    }

    public void renderFaces(final FaceDataSet faceDataSet) {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // A null set, a missing processor or zero faces leaves slot 0 unchanged.
                if (faceDataSet == null || processor == null || faceDataSet.getFaceCount() < 1) {
                    return;
                }
                bindFramebuffer(1);
                // 先把原图画到 textures[1]，作为 MTuneProcessor 的输入
                displayFilter.drawWithMatrix(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
                resetViewport();
                // Non-current faces need at least one point. Each one is drawn from slot 1 back
                // into slot 1, so its warp becomes part of the base image; with faces 0, 1 and 2
                // and current index 1, faces 0 and 2 are baked in.
                for (int i = 0; i < faceDataSet.getFaceCount(); i++) {
                    FaceDataSet.FacePoints facePoints = faceDataSet.getFaceFeatures(i);
                    if (i != faceDataSet.getCurrentIndex() && facePoints != null && facePoints.hasAnyPoints()) {
                        // 初始化参数
                        processor.setFaceData(faceDataSet.getFaceData(i), textureWidth, textureHeight);
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_FaceLift.ordinal(), facePoints.getPointsA());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift.ordinal(), facePoints.getPointsB());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift.ordinal(), facePoints.getPointsC());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_MouthLift.ordinal(), facePoints.getPointsD());
                        processor.drawToTexture(0, textures[1], textureWidth, textureHeight, textures[1]);
                    }
                }
                // Only the current face's data and parameters are loaded here, and no draw happens
                // inside the loop.
                for (int i = 0; i < faceDataSet.getFaceCount(); i++) {
                    FaceDataSet.FacePoints facePoints = faceDataSet.getFaceFeatures(i);
                    if (i == faceDataSet.getCurrentIndex() && facePoints != null) {
                        // 初始化参数
                        processor.setFaceData(faceDataSet.getFaceData(i), textureWidth, textureHeight);
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_FaceLift.ordinal(), facePoints.getPointsA());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift.ordinal(), facePoints.getPointsB());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift.ordinal(), facePoints.getPointsC());
                        processor.setParameterValues(MTTuneEffectParam.Type.MT_MouthLift.ordinal(), facePoints.getPointsD());
                    }
                }
                // The single draw into slot 0 uses whatever face data and values were set last.
                processor.drawToTexture(0, textures[1], textureWidth, textureHeight, textures[0]);
            }
        });
    }

    public void setFaceData(final FaceData faceData) {
        // Queued so the processor is touched only on the draw thread, once it exists.
        queueDrawTask(() -> {
            if (processor != null) {
                processor.setFaceData(faceData, textureWidth, textureHeight);
            }
        });
    }

    @Override
    public void drawTexture(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        drawing = true;
        super.drawTexture(inputTexture, vertexBuffer, texCoordBuffer);
        drawing = false;
    }

    @Override
    public void release() {
        super.release();
        // The processor is nulled so that a later onInit creates a new one.
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Created only when absent, so repeated init calls reuse one processor.
        if (processor == null) {
            processor = new MTuneProcessor();
            processor.init();
        }
    }

    public void readPixelsTo(NativeBitmap bitmap) {
        bindFramebuffer(1);
        // Runs GL calls directly, so it needs the current GL context. The buffer holds one int per
        // RGBA pixel of slot 1, read from row 0 of the framebuffer.
        IntBuffer buffer = IntBuffer.allocate(textureWidth * textureHeight);
        GLES20.glReadPixels(0, 0, textureWidth, textureHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        resetViewport();
        bitmap.setPixels(buffer.array(), textureWidth, textureHeight, 0);
    }
}
