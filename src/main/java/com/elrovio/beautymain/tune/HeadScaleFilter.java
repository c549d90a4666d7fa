/*
 * Applies a native head-scale effect to the group's input and writes the result into framebuffer 1
 * or 0. onInit creates and configures the native MTHeadScale once. Draw requests are queued as
 * draw tasks that convert face data, run the native pass on textures and framebuffers 1 and 2, and
 * copy the returned texture through displayFilter. The rendering flag is true only while
 * drawTexture runs. convertBitmapToYuv separately turns a person-segmentation bitmap into a
 * one-byte-per-pixel buffer.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elrovio.camera.face.FaceDataConverter;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.camera.yuvutil.YuvUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class HeadScaleFilter extends ShaderTuneGroup {
    /**
     * Upper bound on effect strength; each draw multiplies the slider ratio by this.
     */
    private float maxAlpha = 1.0f;
    private MTHeadScale headScale;
    private ByteBuffer outputBuffer;
    /**
     * Volatile so isRendering can read it from a thread other than the one running drawTexture.
     */
    private volatile boolean rendering = false;

    public HeadScaleFilter(Context context) {
        this(context, 3);
    }

    public HeadScaleFilter(Context context, int maxFrameBufferCount) {
        super(context, maxFrameBufferCount);
    }

    public boolean isRendering() {
        return rendering;
    }

    public void setHeadScaleMode(int scale, boolean groupfieMode) {
        // Before onInit has created headScale, this call does nothing and the setting is not kept.
        if (headScale != null) {
            headScale.setHeadScale(scale);
            if (groupfieMode) {
                headScale.setGroupfieMode(1);
            } else {
                headScale.setGroupfieMode(0);
            }
        }
    }

    public void setMaxAlpha(float maxAlpha) {
        this.maxAlpha = maxAlpha;
        // The value is stored even when headScale is still null, so drawHeadScale uses it once the
        // native object exists.
        if (headScale != null) {
            headScale.setMaxAlpha(maxAlpha);
        }
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertices, FloatBuffer texCoords) {
        rendering = true;
        super.drawTexture(textureId, vertices, texCoords);
        rendering = false;
    }

    /**
     * 分割人像，并把结果转换为单通道数据保存
     */
    public void convertBitmapToYuv(Bitmap bitmap) {
        MTPhotoSegment photoSegment = ImageSegmentUtil.createDefaultSegment();
        // The segmenter is released right after one Run, so each call builds a new one.
        Bitmap segment = photoSegment.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        photoSegment.release();

        final int width = segment.getWidth();
        final int height = segment.getHeight();
        // Four bytes per pixel, so a 100 by 50 mask needs 20000 bytes; the row stride passed below
        // is width * 4.
        ByteBuffer rgbBuffer = ByteBuffer.allocateDirect(width * height * 4);
        segment.copyPixelsToBuffer(rgbBuffer);

        if (rgbBuffer != null) {
            // One byte per pixel: the same 100 by 50 mask gives a 5000-byte output buffer.
            outputBuffer = ByteBuffer.allocateDirect(width * height);
            YuvUtils.a(rgbBuffer, width * 4, outputBuffer, width, height);
            rgbBuffer.clear();
        }
    }

    public void drawHeadScale(int alpha, FaceData faceData, int assignFaceIndex) {
        queueDrawTask(() -> {
            // Alpha is a percentage; with alpha 80 and maxAlpha 0.5 the native strength is 0.8 *
            // 0.5 = 0.4.
            float ratio = alpha * 1.0f / 100;
            MTRtEffectFaceData mtRtEffectFaceData = FaceDataConverter.toRtEffectFaceData(faceData);
            // Face data that cannot be converted skips this frame and leaves framebuffer 1 as it
            // was.
            if (mtRtEffectFaceData == null) {
                return;
            }
            headScale.setAssignFaceIndex(assignFaceIndex);
            headScale.setFaceData(mtRtEffectFaceData);
            int resultTexture = headScale.drawFrame(textures[1], textures[2], frameBuffers[1], frameBuffers[2], outputWidth, outputHeight, ratio * maxAlpha);
            // This variant writes to framebuffer 1, where redraw and drawOutput place the plain
            // input; drawHeadScaleAt writes to framebuffer 0.
            bindFramebuffer(1);
            displayFilter.renderTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        });
    }

    public void drawHeadScaleAt(int alpha, FaceData faceData, int assignFaceIndex) {
        queueDrawTask(() -> {
            MTRtEffectFaceData mtRtEffectFaceData = FaceDataConverter.toRtEffectFaceData(faceData);
            if (mtRtEffectFaceData == null) {
                return;
            }
            headScale.setAssignFaceIndex(assignFaceIndex);
            headScale.setFaceData(mtRtEffectFaceData);
            int resultTexture = headScale.drawFrame(textures[1], textures[2], frameBuffers[1], frameBuffers[2], outputWidth, outputHeight, 1.0f * alpha / 100 * maxAlpha);
            bindFramebuffer(0);
            displayFilter.renderTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        });
    }


    /**
     * 重绘
     */
    public void redraw() {
        queueDrawTask(() -> {
            // Copies the unmodified input into framebuffer 1, undoing any head-scale result drawn
            // there.
            bindFramebuffer(1);
            displayFilter.renderTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        });
    }


    @Override
    public void release() {
        super.release();
        if (headScale != null) {
            headScale.release();
        }
        if (outputBuffer != null) {
            outputBuffer.clear();
            outputBuffer = null;
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The null check keeps a second onInit from creating another native object; defaults are
        // strength 1.0, scale 1 and groupfie mode on.
        if (headScale == null) {
            headScale = new MTHeadScale();
            headScale.init();
            setMaxAlpha(1.0f);
            setHeadScaleMode(1, true);
        }
    }

    @Override
    protected void drawFrame() {
        resetViewport();
        GLES20.glClearColor(0.95294f, 0.95294f, 0.95294f, 1.0f);
        super.drawFrame();
    }

    @Override
    protected void drawOutput() {
        super.drawOutput();
        bindFramebuffer(1);
        // After the base output, framebuffer 1 is refilled with the plain input.
        displayFilter.renderTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
        resetViewport();
    }


}
