/*
 * Applies an EditInfo's rotation, scale and crop to a framebuffer texture in up to two offscreen
 * passes. setSize and setEditInfo precompute the MVP matrix, the texture coordinates and the crop
 * size. initGl must run with a GL context before process. process first draws the input into
 * mainFrameBuffer when there is a transform, at the view size with width and height swapped for
 * quarter turns. It then draws that result into cropFrameBuffer when there is a crop, and each
 * skipped pass returns its input unchanged. release frees both framebuffers and the shader
 * program.
 */
package com.elrovio.easyeditor.adjust;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.elrovio.easyeditor.entity.EditInfo;
import com.elrovio.easyeditor.utils.opengl.FramebufferEntity;
import com.elrovio.easyeditor.utils.opengl.GlCoordinates;
import com.elrovio.easyeditor.utils.opengl.Rotation;
import com.elrovio.easyeditor.utils.opengl.TextureCoords;
import com.elrovio.easyeditor.utils.opengl.TextureProgram;

import java.nio.FloatBuffer;

public class TextureDrawer {

    // region MVP matrices
    private float[] mvpMatrix = new float[16];
    private float[] projectionMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private float[] modelMatrix = new float[16];
    private float[] tempMatrix = new float[16];
    private float[] cropMatrix = new float[16];
    /**
     * Reused scratch array for the crop texture coordinates.
     */
    private float[] vertexCoords = new float[8];

    /**
     * Used only to measure the rotated view bounds in computeRotationScale.
     */
    private Matrix rectMatrix = new Matrix();
    // endregion

    // region Buffers
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    /**
     * cropVertexBuffer keeps the full-frame coordinates it was created with; only
     * cropTextureBuffer changes with each crop.
     */
    private final FloatBuffer cropVertexBuffer;
    private final FloatBuffer cropTextureBuffer;
    // endregion

    private TextureProgram glFilter;

    private int outputWidth;
    private int outputHeight;

    private FramebufferEntity mainFrameBuffer;
    private FramebufferEntity cropFrameBuffer;
    private int viewWidth;
    private int viewHeight;
    private int cropWidth;
    private int cropHeight;
    private EditInfo editInfo;

    public TextureDrawer() {
        glFilter = new TextureProgram();

        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        android.opengl.Matrix.setIdentityM(cropMatrix, 0);
        vertexBuffer = GlCoordinates.createCoordBuffer(true);
        textureBuffer = GlCoordinates.createTextureBuffer();
        cropVertexBuffer = GlCoordinates.createCoordBuffer(true);
        cropTextureBuffer = GlCoordinates.createCoordBuffer(true);
    }

    private FramebufferEntity renderFrame(FramebufferEntity input) {
        // Without a transform, no offscreen pass runs and the input is returned as is.
        if (!editInfo.hasTransform()) {
            return input;
        }

        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        // The output size is the view size, swapped for 90 and 270 degree rotations as set in
        // updateMatrices.
        mainFrameBuffer = FramebufferEntity.ensureSize(mainFrameBuffer, outputWidth, outputHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mainFrameBuffer.framebufferId);
        glFilter.prepare(input.textureId, mvpMatrix, vertexBuffer, textureBuffer);
        glFilter.draw();

        return mainFrameBuffer;
    }

    private void updateMatrices() {
        // Skipped until both an EditInfo and a nonzero view size are known; whichever of setSize
        // or setEditInfo comes second does the work.
        if (editInfo == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // ratio0 narrows the x range and ratio1 the y range of both the frustum and the quad.
        // Before projection, the quad's extents are therefore proportional to the output's pixel
        // size, and the free rotation keeps its shape. Example: an upright 1080x1920 view gives
        // ratio0 = 1 and ratio1 = 0.5625, so the frustum spans y ±1.778 and a frame vertex at y =
        // 1 becomes 1.778, filling the height.
        float ratio0 = 1f;
        if (!isUpright() ) {
            ratio0 = viewWidth / (float) viewHeight;
        }
        float ratio1 = 1f;
        if (isUpright() ) {
            ratio1 = viewWidth / (float) viewHeight;
        }

        // With the camera at z = 1 looking at the origin, the quad at z = 0 lies on the near plane
        // at distance 1, so every vertex gets w = 1 and there is no perspective, only scaling.
        android.opengl.Matrix.frustumM(projectionMatrix, 0, -1f / ratio0, 1f / ratio0, -1f / ratio1, 1f / ratio1, 1, 2);
        android.opengl.Matrix.setLookAtM(viewMatrix, 0, 0, 0, 1f, 0, 0, 0, 0, 1.0f, 0);

        android.opengl.Matrix.setIdentityM(modelMatrix, 0);

        // computeRotationScale enlarges the quad so the rotated frame still covers the view. For
        // quarter turns the EditInfo scales are swapped, because that rotation comes from the
        // texture coordinates and puts the image's x and y along screen y and x.
        float srcScale = computeRotationScale();
        float scaleX = srcScale * (isUpright() ? editInfo.getScaleX() : editInfo.getScaleY());
        float scaleY = srcScale * (isUpright() ? editInfo.getScaleY() : editInfo.getScaleX());
        android.opengl.Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 1f);
        android.opengl.Matrix.rotateM(modelMatrix, 0, editInfo.getRotateDegree(), 0f, 0f, 1f);

        float[] vertexCoords = GlCoordinates.FRAME_VERTICES;

        float[] coords = new float[8];
        for (int i = 0; i < 8; i += 2) {
            int index = i;
            float f0 = vertexCoords[i] / ratio0;
            float f1 = vertexCoords[i + 1] / ratio1;
            coords[index + 0] = f0;
            coords[index + 1] = f1;
        }

        vertexBuffer.clear();
        vertexBuffer.put(coords).position(0);

        // The quarter-turn rotation is applied through the texture coordinates; the model matrix
        // carries only the free rotateDegree.
        float[] textureCrd = TextureCoords.forRotation(editInfo.getRotation(), false, false);
        textureBuffer.clear();
        textureBuffer.put(textureCrd).position(0);
        textureBuffer.position(0);

        android.opengl.Matrix.multiplyMM(tempMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, tempMatrix, 0, modelMatrix, 0);
        // Upright rotations keep the view size and quarter turns swap it; for example 1080x1920
        // becomes 1920x1080.
        outputWidth = isUpright() ? viewWidth : viewHeight;
        outputHeight = !isUpright() ? viewWidth : viewHeight ;
    }

    private float computeRotationScale() {
        //srcRotation
        RectF outputDstRectF = new RectF(0, 0, viewWidth, viewHeight);
        rectMatrix.reset();
        rectMatrix.postRotate(editInfo.getRotateDegree(), outputDstRectF.centerX(), outputDstRectF.centerY());
        rectMatrix.mapRect(outputDstRectF);
        // The view rectangle is rotated about its center and its bounding box measured. The scale
        // is box height over view height for a wide view, otherwise box width over view width.
        // Example: 1080x1920 at 90 degrees gives bounds 1920x1080 and a scale of 1920 / 1080 ≈
        // 1.778; at 0 degrees it is 1.
        return viewWidth > viewHeight ? outputDstRectF.height() / viewHeight : outputDstRectF.width() / viewWidth;
    }

    private boolean isUpright() {
        // Only NORMAL and ROTATION_180 count as upright; any other Rotation value is treated as a
        // quarter turn.
        return (editInfo.getRotation() == Rotation.NORMAL || editInfo.getRotation() == Rotation.ROTATION_180);
    }

    public void setEditInfo(EditInfo editInfo) {
        this.editInfo = editInfo;
        // Order matters: updateCropCoords uses the output size that updateMatrices has just set.
        updateMatrices();
        updateCropCoords();
    }

    public void release() {
        glFilter.release();
        if (cropFrameBuffer != null) {
            cropFrameBuffer.release();
            cropFrameBuffer = null;
        }
        if (mainFrameBuffer != null) {
            mainFrameBuffer.release();
            mainFrameBuffer = null;
        }
    }

    protected void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // The output is reset to the view size before updateMatrices, which keeps that size if no
        // EditInfo is set yet.
        outputWidth = viewWidth;
        outputHeight = viewHeight;
        updateMatrices();
        updateCropCoords();
    }

    private FramebufferEntity renderCrop(FramebufferEntity in) {
        // Without a crop, this returns the transform result, or the original input if that pass
        // was skipped too.
        if (!editInfo.hasCrop()) {
            return in;
        }

        GLES20.glViewport(0, 0, cropWidth, cropHeight);
        cropFrameBuffer = FramebufferEntity.ensureSize(cropFrameBuffer, cropWidth, cropHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, cropFrameBuffer.framebufferId);

        // The full quad is drawn while sampling only the crop rectangle, which stretches it over
        // cropWidth x cropHeight.
        glFilter.prepare(in.textureId, cropMatrix, cropVertexBuffer, cropTextureBuffer);
        glFilter.draw();

        return cropFrameBuffer;
    }


    private void updateCropCoords() {
        if (editInfo == null) {
            return;
        }
        // cropRect is read as fractions of the frame: its edges become texture coordinates
        // directly, and its width and height scale the output size.
        RectF cropRect = editInfo.getCropRect();

        vertexCoords[0] = cropRect.left;
        vertexCoords[1] = cropRect.bottom;
        vertexCoords[2] = cropRect.right;
        vertexCoords[3] = cropRect.bottom;
        vertexCoords[4] = cropRect.left;
        vertexCoords[5] = cropRect.top;
        vertexCoords[6] = cropRect.right;
        vertexCoords[7] = cropRect.top;


        cropTextureBuffer.clear();
        cropTextureBuffer.put(vertexCoords).position(0);

        // Rounded to the nearest pixel: an output 1080 wide with a crop width of 0.3333 gives
        // (int)(359.96 + 0.5) = 360.
        cropWidth = (int) (outputWidth * cropRect.width() + 0.5f);
        cropHeight = (int) (outputHeight * cropRect.height() + 0.5f);
    }

    /**
     * Needs a current GL context and must run before the first process call.
     */
    public void initGl() {
        glFilter.init();
    }

    /**
     * Returns either the input itself or one of this drawer's framebuffers, whose contents can be
     * overwritten by the next call and are freed by release.
     */
    public FramebufferEntity process(FramebufferEntity input) {
        if (editInfo == null) {
            return input;
        }
        return renderCrop(renderFrame(input));
    }
}
