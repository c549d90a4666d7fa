/*
 * Relights a photo with a native 3D light processor and draws through the group. The
 * single-argument constructor queues a copy of the input into framebuffer 1. The first
 * applyRelight builds the processor from a downscaled copy, a body mask, textures 1 and 0, and
 * face data. Later calls only move the light, change the mix and redraw. Requests that arrive
 * while drawTexture runs are dropped.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.beauty.tune.LightTuneController;
import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;

import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.Light3DJNIConfig;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.processor.Light3DProcessor;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.k.g.b_2;

import java.nio.FloatBuffer;

public class Relight3DTune extends ShaderTuneGroup {

    /**
     * Stays null until a full setup succeeds, and is reset to null when any setup step fails.
     */
    private Light3DProcessor relightProcessor = null;
    // 绘制纹理期间为 true
    private volatile boolean rendering = false;

    public Relight3DTune(Context context) {
        this(context, 2);
        // Only this constructor queues the redraw; the two-argument one does not.
        scheduleRedraw();
    }
    public Relight3DTune(Context context, int maxFrameBufferCount) {
        super(context, maxFrameBufferCount);
    }

    private void scheduleRedraw() {
        queueRunnable(() -> {
            bindFramebuffer(1);
            // Copies the plain input into framebuffer 1 before any relighting has run.
            displayFilter.renderTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        });
    }

    public void applyRelight(NativeBitmap nativeBitmap,
                             float lightPosX,
                             float lightPosY,
                             float mixParam,
                             FaceData faceData) {
        /*
         *  正在绘制纹理时放弃本次打光请求
         */
        if (rendering) {
            return;
        }
        // Everything below runs in a queued draw task, so the native calls happen on that task's
        // thread and not in the caller.
        queueDrawTask(() -> {
            if (relightProcessor == null) {
                String modelPath = LightTuneController.getModelPath();
                String modelCache = modelPath + "/" + "MTLight3D";
                boolean downloadMaterial = BeautyPrefs.isRelightMaterialDownload(context);
                boolean modelExist = b_2.m(modelCache);
                // Setup is skipped, and retried on the next call, if the material is not marked
                // downloaded, the modelCache check fails, or the bitmap is missing or recycled.
                if (!downloadMaterial || !modelExist || nativeBitmap == null || nativeBitmap.isRecycled()) {
                    return;
                }

                NativeBitmap cacheBitmap = null;
                int bitmapWidth = nativeBitmap.getWidth();
                int bitmapHeight = nativeBitmap.getHeight();
                final int maxBitmapSize = 300;
                // The width limit is tested first: 1200 by 800 becomes 300 by 200, and 200 by 900
                // goes to the next branch, giving 66 by 300.
                if (bitmapWidth > maxBitmapSize) {
                    // 按比例缩放图片
                    int newWidth = maxBitmapSize;
                    int newHeight = (int) ((maxBitmapSize * nativeBitmap.getHeight()) * 1.0f / nativeBitmap.getWidth());
                    cacheBitmap = nativeBitmap.scale(newWidth, newHeight);
                } else if (bitmapHeight > maxBitmapSize) {
                    // 按比例缩放图片
                    int newWidth = (int) ((maxBitmapSize * nativeBitmap.getWidth()) * 1.0f / nativeBitmap.getHeight());
                    int newHeight = maxBitmapSize;
                    cacheBitmap = nativeBitmap.scale(newWidth, newHeight);
                } else {
                    // Small images are copied, so the recycle below never touches the caller's
                    // bitmap.
                    cacheBitmap = nativeBitmap.copy();
                }

                Light3DJNIConfig.instance();
                Light3DJNIConfig.ndkInit(AppContextHolder.getContext(),
                        context.getCacheDir().getAbsolutePath());

                relightProcessor = Light3DProcessor.instance();

                String shaderPath = "relight_shaders";
                // Each step runs only if the one before returned true, so the first failure leaves
                // init false.
                boolean init = relightProcessor.light3dInit();
                if (init) {
                    init = relightProcessor.light3dSetPath(modelCache, shaderPath);
                    if (init) {
                        MTPhotoSegment ins = ImageSegmentUtil.createDefaultSegment();
                        // 人体分割
                        Bitmap bitmap = ins.Run(cacheBitmap.getImage(), MTPhotoSegment.ResultType.CommonResult, true);
                        ins.release();
                        init = relightProcessor.light3dSetBodyMask(bitmap);
                        if (init) {
                            // Textures 1 and 0 and the output size are handed over at setup only;
                            // later frames reuse what the processor stored.
                            init = relightProcessor.light3dSetPicture(textures[1],
                                    textures[0],
                                    outputWidth,
                                    outputHeight,
                                    faceData.nativeInstance());
                        }
                        // The mask bitmap is recycled whether or not setPicture succeeded.
                        bitmap.recycle();
                    }
                }
                cacheBitmap.recycle();

                // A failed setup releases and drops the processor, so the next applyRelight starts
                // again from the model checks.
                if (!init) {
                    relightProcessor.light3dRelease();
                    relightProcessor = null;
                    return;
                } else {
                    relightProcessor.light3dChangeNumber(0.6f, 0.7f, 0.55f);
                }
            }
            // Once set up, each request only updates the light position and mix value and draws
            // again; the bitmap and face data passed in are not used.
            relightProcessor.light3dChangeLightPos(lightPosX, lightPosY);
            relightProcessor.light3dChangeMixParam(mixParam);
            relightProcessor.light3dDrawLight();
        });

    }

    @Override
    public void release() {
        super.release();
        if (relightProcessor != null) {
            // The reference is not cleared here, so a later applyRelight after release would reuse
            // the released processor.
            relightProcessor.light3dRelease();
        }
    }



    @Override
    protected void drawFrame() {
        resetViewport();
        // Sets a light gray clear color before the base frame draw.
        GLES20.glClearColor(0.95294f, 0.95294f, 0.95294f, 1.0f);
        super.drawFrame();
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {
        // applyRelight reads this flag and drops its request while the base draw is in progress.
        rendering = true;
        super.drawTexture(textureId, vertexBuffer, textureCoordinateBuffer);
        rendering = false;
    }
}
