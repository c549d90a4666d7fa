/*
 * Prepares a photo for movie-mode editing and renders results. process loads the original, finds
 * faces and builds a beauty-effect base in the background, while blurAsync and applyFilterAsync
 * add a defocus blur and an optional filter on top. A static slot hands one instance from
 * createInstance to takeInstance. Two sync points order the work: the lock monitor, woken by
 * notifyReady, signals that the original and face data are available or that loading ended; the
 * semaphore permit is held by process until effectNative exists, which is what waitForNative waits
 * on. renderEffect rebuilds the blur only when level, mode or filter emptiness changes, and
 * deliverResult stores the result and calls back.
 */
package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.arkernel.RtEffectConfig;
import com.elrovio.camera.beauty.BeautyImageLoader;
import com.elrovio.camera.beauty.BitmapHolder;
import com.elrovio.camera.detection.EffectRenderer;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.face.FaceDataConverter;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.ImageSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.Debug.Debug;

import java.util.concurrent.Semaphore;

public class MovieProcessor {
    private static final String TAG = "MovieProcessor";
    /**
     * Set by release; a pending process skips its effect render, and blurAsync drops its callback,
     * once this is true.
     */
    private boolean cancelled;
    private SelfiePhotoData photoData;
    /**
     * Volatile because waitForFace reads it while the process task writes it on another thread.
     */
    private volatile FaceData faceData;
    private MTFaceData mtFaceData;
    private NativeBitmap maskNative;
    private boolean busy = false;
    private Bitmap originalBitmap;
    private Bitmap processedBitmap;
    /**
     * Bean of the last delivered result. While null, applyFilterAsync does nothing and
     * renderEffect always rebuilds the blur.
     */
    private MovieBean lastBean;
    /**
     * Ends waitForFace even when loading or detection failed, so waiters are not stuck when the
     * original or face data stays null.
     */
    private volatile boolean ready = false;
    /**
     * One permit, taken in process and released once the effect base is built or loading gives up;
     * waitForNative waits on it.
     */
    private Semaphore semaphore = new Semaphore(1);
    private NativeBitmap effectNative;
    private NativeBitmap blurNative;
    private ProcessTimer stopwatch = ProcessTimer.create();
    /**
     * While true, release keeps the native bitmaps and deliverResult passes the original to the
     * callback; it flips after the first delivered result.
     */
    private boolean firstRender = true;
    /**
     * Monitor for waitForFace/notifyReady. notifyAll wakes every waiting thread.
     */
    private final Object lock = new Object();
    private static MovieProcessor instance;

    /**
     * Replaces any instance still waiting to be taken with a fresh one.
     */
    public static MovieProcessor createInstance() {
        if (instance != null) {
            instance = null;
        }
        instance = new MovieProcessor();
        return instance;
    }

    // Hands over the pending instance and clears it.
    public static MovieProcessor takeInstance() {
        MovieProcessor ret = instance;
        instance = null;
        return ret;
    }

    private void notifyReady() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public Bitmap getGlEffectBitmap() {
        return photoData.getGlEffectBitmap();
    }

    public Bitmap getBitmapAfterWait() {
        waitForFace();
        return originalBitmap;
    }

    public Bitmap getProcessedBitmap() {
        return processedBitmap;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    /**
     * Acquiring and immediately releasing the permit waits for process to finish without holding
     * the permit. If process never ran, the permit is free and this returns false at once.
     */
    public boolean waitForNative() {
        if (effectNative == null) {
            try {
                semaphore.acquire(1);
                semaphore.release();
            } catch (InterruptedException e) {
                Debug.c(e);
                Thread.currentThread().interrupt();
            }
        }
        return effectNative != null;
    }

    /**
     * Returns true once the original is loaded, even if face data is still null because detection
     * found nothing.
     */
    public boolean waitForFace() {
        try {
            synchronized (lock) {
                while ((originalBitmap == null || faceData == null) && !ready) {
                    lock.wait();
                }
            }
        } catch (Exception e) {
            Debug.c(e);
            Thread.currentThread().interrupt();
        }
        return originalBitmap != null;
    }

    /**
     * Before the first result is delivered the native bitmaps stay alive; only the cancel flag is
     * set.
     */
    public void release() {
        cancelled = true;
        if (!firstRender && effectNative != null) {
            effectNative.recycle();
            effectNative = null;
        }
        if (!firstRender && blurNative != null) {
            blurNative.recycle();
            blurNative = null;
        }

    }

    public void process(SelfiePhotoData data) {
        busy = true;
        this.photoData = data;
        // A failed tryAcquire is only logged and processing continues.
        if (!semaphore.tryAcquire()) {
            Debug.i("mPreEffectSemaphore.tryAcquire() 失败");
        }
        TaskExecutor.submit(new NamedTask("MovieAdvanceProcessTask") {
            @Override
            public void execute() {
                stopwatch.start();
                // A usable GL original bitmap is taken as is; otherwise the image is decoded up to
                // the photo's max size and the native copy is freed after its Bitmap is taken.
                if (BitmapUtils.isAvailable(photoData.getGlOriBitmap())) {
                    originalBitmap = photoData.getGlOriBitmap();
                } else {
                    NativeBitmap nativeBitmap = BeautyImageLoader.loadBitmap(photoData, photoData.getmImageMaxSize());
                    if (nativeBitmap != null) {
                        originalBitmap = nativeBitmap.getImage();
                        nativeBitmap.recycle();
                    }
                }
                if (originalBitmap == null) {
                    ready = true;
                    notifyReady();
                    semaphore.release();
                    return;
                }
                // Face data already attached to the photo is reused; otherwise it is detected on a
                // native copy and converted to FaceData.
                if (data.getFaceData() != null) {
                    faceData = data.getFaceData();
                    mtFaceData = data.getMtFaceData();
                } else {
                    NativeBitmap detectBitmap = NativeBitmap.createBitmap(originalBitmap);
                    mtFaceData = FaceDetector.getInstance().detectMTFaceData(detectBitmap);
                    detectBitmap.recycle();
                    if (mtFaceData != null) {
                        faceData = new FaceData();
                        FaceDataConverter.convert(mtFaceData, faceData);
                    }
                }
                // Waiters on waitForFace are woken before the effect render, so blur masking can
                // start while the beauty base is still being drawn.
                ready = true;
                notifyReady();
                if (faceData == null) {
                    notifyReady();
                    semaphore.release();
                    return;
                }

                if (cancelled) {
                    notifyReady();
                    semaphore.release();
                    return;
                }
                Bitmap bitmap = EffectRenderer.create(originalBitmap, data)
                        .setFaceData(faceData)
                        .setMtFaceData(mtFaceData)
                        .render(false);
                effectNative = NativeBitmap.createBitmap(bitmap);
                semaphore.release();
            }
        });
    }

    /**
     * XOR is true only when exactly one of the new and previous filters is empty. For example,
     * going from no filter to a real filter sets mode 0 and rebuilds the effect base, and the blur
     * is redone. Switching between two real filters skips both and only reapplies the filter,
     * unless level or mode changed.
     */
    public void applyFilterAsync(MovieBean bean, ResultCallback callback) {
        TaskExecutor.submit(new NamedTask("MOVIE-EFFECT-PROCESS") {
            @Override
            public void execute() {
                if (originalBitmap == null || bean == null || lastBean == null) {
                    return;
                }
                boolean hasCross = BeautyFilterUtils.isEmptyFilter(bean.getFilter()) ^ BeautyFilterUtils.isEmptyFilter(lastBean.getFilter());

                if (hasCross) {
                    photoData.setMovieFilter(bean.getFilter());
                    if (BeautyFilterUtils.isEmptyFilter(bean.getFilter())) {
                        RtEffectConfig.setCurrentMode(1);
                    }else {
                        RtEffectConfig.setCurrentMode(0);
                    }
                    Bitmap bitmap = EffectRenderer.create(originalBitmap, photoData)
                            .setFaceData(faceData)
                            .setMtFaceData(mtFaceData)
                            .render(false);
                    if (effectNative != null) {
                        effectNative.recycle();
                    }
                    effectNative = NativeBitmap.createBitmap(bitmap);
                    renderEffect(bean, callback, true);
                } else {
                    renderEffect(bean, callback, false);
                }
            }
        });
    }

    public void blurAsync(MovieBean bean, ResultCallback callback) {
        TaskExecutor.submit(new NamedTask("MovieBlurProcessTask") {
            @Override
            public void execute() {
                ProcessTimer t = ProcessTimer.createStarted();

                if (!waitForFace()) {
                    if (callback != null) {
                        callback.onResult(null, null);
                    }
                    return;
                }

                // The mask is computed once and reused. With faces it comes from segmentation;
                // otherwise it is a full-size mask focused on the image centre (0.5, 0.5).
                if (maskNative == null) {
                    if (faceData != null && faceData.getFaceCount() > 0) {
                        Bitmap cutBitmap = ImageSegmentUtil.segmentBitmap(originalBitmap);
                        maskNative = NativeBitmap.createBitmap(cutBitmap);
                    }
                    if (maskNative == null) {
                        maskNative = NativeBitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight());
                        ImageSegment.getMaskWithFocus(maskNative, 0.5F, 0.5F);
                    }
                }


                Debug.h(TAG, "抠图时间：" + t.elapsed());
                // A cancelled processor returns without calling back; otherwise a missing effect
                // base is reported as a null result.
                if (!waitForNative()) {
                    if (cancelled) {
                        return;
                    }
                    if (callback != null) {
                        callback.onResult(null, null);
                    }
                    return;
                }
                Debug.h(TAG, "等待美艳图片完成：" + t.elapsed());
                renderEffect(bean, callback, false);
            }
        });
    }

    /**
     * The result is also published through BitmapHolder, and a clone of the bean is kept for later
     * comparisons. firstRender only clears when a callback was given.
     */
    private void deliverResult(Bitmap processedBitmap, MovieBean bean, ResultCallback callback) {
        BitmapHolder.setBitmap(processedBitmap);
        this.processedBitmap = processedBitmap;
        lastBean = bean.clone();
        if (callback != null) {
            if (firstRender && originalBitmap != null) {
                callback.onResult(originalBitmap, this.processedBitmap);
            } else {
                callback.onResult(null, this.processedBitmap);
            }
            TraceHelper.log("电影模式处理时长：" + stopwatch.elapsed());
            firstRender = false;
        }
    }

    public interface ResultCallback {
        void onResult(Bitmap original, Bitmap result);
    }

    public void clearBusy() {
        this.busy = false;
    }

    public void renderEffect(MovieBean bean, ResultCallback callback, boolean paramsChanged) {
        // The blur is redone from a fresh copy of the effect base. Example: level 100 gives
        // epsilon 100 × 0.00145 × 0.65 ≈ 0.094 and sigma 9. Level 10 gives sigma (int) 0.9 = 0,
        // which is raised to 1.
        if (lastBean == null || lastBean.getLevel() != bean.getLevel() || lastBean.getMode() != bean.getMode() || paramsChanged) {
            if (blurNative != null) {
                blurNative.recycle();
                blurNative = null;
            }
            blurNative = effectNative.copy();
            float epsilon = (bean.getLevel() * 0.00145f) * 0.65F;
            int sigma = (int) (bean.getLevel() * 0.09f);
            BlurProcessor.defocus(blurNative, faceData, maskNative, "style/defocus", "style/defocus", bean.getMode(), epsilon, sigma == 0 ? 1 : sigma);
        }
        if (blurNative == null) {
            return;
        }
        // The filter is drawn on the stored blur each time, so a filter-only change does not
        // recompute the blur.
        if (bean.getFilter() != null) {
            Bitmap bitmap = EffectRenderer.forFilter(blurNative.getImage(), bean.getFilter())
                    .setFaceData(faceData)
                    .render(false);
            deliverResult(bitmap, bean, callback);
        } else {
            deliverResult(blurNative.getImage(), bean, callback);
        }
    }
}
