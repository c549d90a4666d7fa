/*
 * Turns one captured selfie into an original bitmap and an effect bitmap on a background task,
 * reports them to a listener, and serves display bitmaps for later blending. process records the
 * photo data and params, sets state to preview, and submits a task that loads the original, finds
 * faces, renders the look or beauty effect and ends in notifyResult, which moves state to effect.
 * Because the listener may be attached after the task has finished, setListener replays the
 * outcome from state. The mix, override and effect fields feed getDisplayBitmap, which picks one
 * of them and in most cases adds the watermark.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.camera.settings.VersionUtils;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.detection.EffectRenderer;
import com.elrovio.camera.detection.RenderParams;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.Debug.Debug;

/**
 * OpenGL的全流程处理
 */
public class AdvancedSelfieEffectProcessor extends SelfieEffectProcessor {

    /**
     * Source image the effect is built from; set by the background task, either taken from the
     * photo data or decoded.
     */
    private Bitmap originBitmap;
    /**
     * Starts as the photo data's GL effect bitmap, which may be null, and is replaced by the
     * background task.
     */
    private Bitmap effectBitmap;

    /**
     * Set by setMixBitmaps: mixBitmap is the lower layer of the blend and baseBitmap the upper
     * one; baseBitmap alone is shown when the mix alpha is zero.
     */
    private Bitmap mixBitmap;
    private Bitmap baseBitmap;

    /**
     * Shown instead of the effect bitmap when no mix is active and this bitmap is not recycled.
     */
    private Bitmap overrideBitmap;

    /**
     * Read once, after face detection; a cancel before that point still lets loading and detection
     * run, and a cancel after it has no effect.
     */
    private boolean cancelled;

    /**
     * Marks the effect stage as reached, then gives the listener the original as preview and both
     * bitmaps as result; with no listener yet, setListener replays the same calls later from the
     * effect state.
     */
    private void notifyResult() {
        state = ProcessListener.STATE_EFFECT;
        if (listener != null) {
            listener.onPreview(originBitmap);
            listener.onResult(originBitmap, effectBitmap, params);
        }
    }


    @Override
    public Bitmap getResultBitmap() {
        return originBitmap;
    }

    /**
     * Picks a blend of the mix pair when the mix alpha is zero or more and a mix bitmap is set,
     * else the override bitmap, else the effect bitmap, or null if that is unavailable. If the
     * blend throws, the override is skipped and the effect bitmap is returned.
     */
    @Override
    public Bitmap getDisplayBitmap() {
        if (params.getMixAlpha() >= 0 && mixBitmap != null) {
            // An alpha of exactly zero returns baseBitmap directly, with no blend and no
            // watermark.
            if (params.getMixAlpha() == 0) {
                return baseBitmap;
            }

            try {
                // Native copies of both layers are blended; the result is read from the lower one
                // before both are recycled.
                NativeBitmap base = NativeBitmap.createBitmap(mixBitmap);
                NativeBitmap top = NativeBitmap.createBitmap(baseBitmap);
                MixingUtil.alphaMix(base, top, params.getMixAlpha());
                Bitmap mixed = base.getImage();
                base.recycle();
                top.recycle();

                return BitmapHolder.addWaterMark(mixed, params.getWaterEntity(),
                        false, false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (overrideBitmap != null && !overrideBitmap.isRecycled()) {
            return BitmapHolder.addWaterMark(overrideBitmap, params.getWaterEntity(),
                    false, false);
        }
        if (!BitmapUtils.isAvailable(effectBitmap)) {
            return null;
        }

        return BitmapHolder.addWaterMark(effectBitmap, params.getWaterEntity(),
                false, false);
    }

    /**
     * Sets up synchronously and returns at once; the loading, rendering and every listener call
     * happen inside the submitted task. Null data resets the state to none without calling the
     * listener.
     */
    @Override
    public void process(SelfiePhotoData data, Runnable callback) {
        if (data == null) {
            state = ProcessListener.STATE_NONE;
            return;
        }
        super.setPhotoData(data);
        effectBitmap = photoData.getGlEffectBitmap();
        Debug.h(TAG, "效果图是否可用：" + BitmapUtils.isAvailable(effectBitmap));
        state = ProcessListener.STATE_PREVIEW;
        // Params are rebuilt from the photo data here, so params set earlier through setParams are
        // replaced.
        this.params = EffectParams.fromPhotoData(photoData);
        //异步任务处理
        TaskExecutor.submit(new NamedTask("SelfieGLAdvanceProcessTask") {
            @Override
            public void execute() {
                ProcessTimer timer = ProcessTimer.start();
                // Reuses the GL original if available; otherwise decodes with a limit equal to the
                // larger of width and height, capped at the image max size, e.g. 4000 and 3000
                // with a cap of 1920 give 1920, while 1000 and 800 give 1000.
                if (BitmapUtils.isAvailable(photoData.getGlOriBitmap())) {
                    originBitmap = photoData.getGlOriBitmap();
                } else {
                    NativeBitmap nativeBitmap = BeautyImageLoader.loadBitmap(photoData,
                            Math.min(
                                    Math.max(photoData.getHeight(), photoData.getWidth()),
                                    photoData.getmImageMaxSize()
                            ));
                    if (nativeBitmap != null) {
                        originBitmap = nativeBitmap.getImage();
                        state = ProcessListener.STATE_PREVIEW;
                        nativeBitmap.recycle();
                    }
                }

                // Either source can leave the original unavailable; state then drops to none and
                // onFailed is the only listener call.
                if (!BitmapUtils.isAvailable(originBitmap)) {
                    state = ProcessListener.STATE_NONE;
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }

                Debug.h(TAG, "处理原图时长：" + timer.elapsed());

                // Capture face data is kept only if it holds at least one face; otherwise faces
                // are detected on the loaded original with the capture face rects scaled to its
                // size, and both results are written back to the photo data, where the look
                // renderer below reads them.
                if (photoData.getFaceData() != null && photoData.getFaceData().getFaceCount() >= 1) {
                    faceData = photoData.getFaceData();
                } else {
                    faceData = BeautyImageLoader
                            .detectFaceData(originBitmap, BeautyImageLoader.scaleFaceRects(data.getFaceRect(), originBitmap.getWidth(),
                                    originBitmap.getHeight()));
                    photoData.setFaceData(faceData);
                    // Detection takes a native copy, which is recycled right after.
                    NativeBitmap detectBitmap = NativeBitmap.createBitmap(originBitmap);
                    photoData.setMtFaceData(FaceDetector.getInstance().detectMTFaceData(detectBitmap));
                    detectBitmap.recycle();
                }
                Debug.h(TAG, "人脸识别时间：" + timer.elapsed());

                if (cancelled) {
                    return;
                }

                // Style mode or a look bean takes the look path; with no look bean the original
                // itself stands as the effect.
                if (photoData.isStyleMode() || data.getLookEffectBean() != null) {
                    if (photoData.getLookEffectBean() != null) {
                        effectBitmap = EffectRenderer.forLook(originBitmap,
                                data)
                                .setFaceData(data.getFaceData())
                                .setMtFaceData(data.getMtFaceData())
                                .render(false, true);
                    } else {
                        effectBitmap = originBitmap;
                    }
                    notifyResult();
                } else {
                    // Without a GL effect bitmap the original stands in during pending startup,
                    // and the beauty effect is rendered from it otherwise; an existing GL effect
                    // is re-rendered with the capture's params, or kept as is during pending
                    // startup.
                    if (effectBitmap == null) {
                        if (VersionUtils.isPendingStartup()) {
                            effectBitmap = originBitmap;
                            notifyResult();
                            return;
                        }
                        effectBitmap = EffectRenderer.forBeauty(originBitmap,
                                data)
                                .setFaceData(faceData)
                                .render(false);
                    } else if (!VersionUtils.isPendingStartup()) {
                        effectBitmap = EffectRenderer.create()
                                .setFaceData(faceData)
                                .setParams(new RenderParams(data))
                                .render(effectBitmap);
                        Debug.h(TAG, "初始化渲染时间：" + timer.elapsed());
                    }

                    notifyResult();
                }
            }
        });

    }

    /**
     * Replays the current outcome to the new listener: effect state repeats preview and result,
     * preview state shows the effect bitmap or the original, and any other state reports failure.
     * While the task is still running the state is preview, and the stored listener also receives
     * the task's later calls.
     */
    @Override
    public void setListener(@NonNull ProcessListener listener) {
        super.setListener(listener);
        if (state == ProcessListener.STATE_EFFECT) {
            listener.onPreview(originBitmap);
            listener.onResult(originBitmap, effectBitmap, params);
            return;
        }
        if (state == ProcessListener.STATE_PREVIEW) {
            listener.onPreview(effectBitmap == null ? originBitmap : effectBitmap);
            return;
        }
        listener.onFailed();
    }

    @Override
    public void cancel() {
        cancelled = true;
    }


    /**
     * A negative mix alpha turns the mix branch of getDisplayBitmap off; baseBitmap is left in
     * place.
     */
    public void clearMix() {
        mixBitmap = null;
        if (params != null) {
            params.setMixAlpha(-1);
        }
    }

    /**
     * The angle bitmap becomes the lower blend layer, and the alpha is stored on the current
     * params, where getDisplayBitmap reads it.
     */
    public void setMixBitmaps(Bitmap baseBitmap, Bitmap angleBitmap, float alpha) {
        this.mixBitmap = angleBitmap;
        this.baseBitmap = baseBitmap;
        if (params != null) {
            params.setMixAlpha(alpha);
        }
    }

    public void setOverrideBitmap(Bitmap bitmap) {
        this.overrideBitmap = bitmap;
    }

}
