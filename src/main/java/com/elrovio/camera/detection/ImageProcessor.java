/*
 * Renders one still bitmap through a list of render modules, outside of a live camera preview.
 * Callers set modules, the source bitmap, face data and effect parameters through chained setters,
 * then call process on a worker thread. processInternal does the work in a fixed order: it creates
 * a GL context for non-video input, initializes the modules and applies the parameters to them,
 * then feeds them a crop description, a scaled preview frame and the face, segmentation and mask
 * data they ask for. It optionally cleans spots on a copy of the source, composes the output
 * through the modules and releases them, then applies a pro filter to the result. Detection and
 * segmentation results are kept in fields and reused on later calls on the same instance.
 */
package com.elrovio.camera.detection;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.context.AppContextHolder;

import app.camera.settings.CameraSettings;

import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.arkernel.BaseRenderProxy;
import com.elrovio.camera.detection.results.CameraFrameInfo;
import com.elrovio.camera.detection.results.CommonSegmentFrame;
import com.elrovio.camera.detection.results.FaceOrientationMetrics;
import com.elrovio.camera.detection.results.FaceTrackResult;
import com.elrovio.camera.detection.results.FrameMetrics;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.fastcapture.effect.FastCaptureRenderer;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.common.BitmapCompressor;
import com.elrovio.widget.BitmapComposer;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MTEglHelper;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;
import com.renvozo.mtlab.beautyplus.imageproc.MeituFleckCleaner;
import com.renvozo.template.bean.Filter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 处理静态图片
 */
public class ImageProcessor {
    /**
     * Modules run in the order they were added; addModules appends, so repeated calls add to the
     * list.
     */
    private List<BaseRenderProxy> modules = new ArrayList<>();
    private EffectParams effectParams;
    private Bitmap sourceBitmap;
    private Bitmap cachedBitmap;

    private PreviewFrameData renderFrame;
    private CameraFrameInfo cropProcessor;
    private FaceTrackResult faceProcessor;
    private FrameMetrics skinProcessor;
    private FaceOrientationMetrics makeupProcessor;
    private CommonSegmentFrame segmentProcessor;
    /**
     * Combined with the acne spot setting in isEffectEnabled; either one can turn spot cleaning
     * off.
     */
    private boolean effectsDisabled;

    /**
     * Each added module gets an event queue that runs actions inline, so its GL work happens on
     * the thread that calls processInternal, where the GL context is created.
     */
    public ImageProcessor addModules(@NonNull List<BaseRenderProxy> modules) {
        // Runs everything synchronously on the calling thread
        GlEventQueue glEventQueue = new GlEventQueue() {

            @Override
            public void runOnRenderThread(Runnable action) {
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void queueEvent(Runnable runnable) {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public boolean isRenderThread() {
                // Reporting true lets modules treat every call as already on the render thread,
                // which matches the inline queue.
                return true;
            }
        };
        for (BaseRenderProxy module : modules) {
            module.setEventQueue(glEventQueue);
        }
        this.modules.addAll(modules);
        return this;
    }

    public ImageProcessor setEffectsDisabled(boolean effectsDisabled) {
        this.effectsDisabled = effectsDisabled;
        return this;
    }

    public ImageProcessor setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        return this;
    }

    /**
     * A null argument is ignored. Creating faceProcessor here stops initModules from running face
     * detection and lets applyFleckCleaning run. Both overloads fill the same FaceTrackResult, so
     * FaceData and MTFaceData can be supplied separately.
     */
    public ImageProcessor setFaceData(FaceData faceData) {
        if (faceData == null) {
            return this;
        }
        if (faceProcessor == null) {
            faceProcessor = new FaceTrackResult();
        }
        faceProcessor.setFaceData(faceData);
        return this;
    }

    public ImageProcessor setFaceData(MTFaceData mtFaceData) {
        if (mtFaceData == null) {
            return this;
        }
        if (faceProcessor == null) {
            faceProcessor = new FaceTrackResult();
        }
        faceProcessor.setMtFaceData(mtFaceData);
        return this;
    }

    public ImageProcessor setEffectParams(EffectParams effectParams) {
        this.effectParams = effectParams;
        return this;
    }

    /**
     * EffectParams is created on demand. A later setEffectParams replaces the object and drops
     * values set here, so call setEffectParams first.
     */
    public ImageProcessor setMakeupParams(HashMap<Integer, MakeupParam> makeupParams) {
        ensureEffectParams();
        effectParams.setMakeupParams(makeupParams);
        return this;
    }

    public ImageProcessor setFilter(Filter filter) {
        ensureEffectParams();
        effectParams.setFilter(filter);
        return this;
    }

    private void ensureEffectParams() {
        if (effectParams == null) {
            effectParams = new EffectParams();
        }
    }

    @WorkerThread
    public Bitmap process(boolean isVideo) {
        return processInternal(isVideo, false);
    }

    @WorkerThread
    public Bitmap processInternal(boolean isVideo, boolean isSimpleParams) {
        if (sourceBitmap == null || modules == null) {
            return null;
        }
        MTEglHelper mtEglHelper = null;
        if (!isVideo) {
            mtEglHelper = new MTEglHelper();
            mtEglHelper.createGLContext(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        // Modules are initialized before the parameters are applied, so applyTo and applySimpleTo
        // reach initialized modules.
        beginFrame();
        if (effectParams != null) {
            if (isSimpleParams) {
                effectParams.applySimpleTo(modules);
            } else {
                effectParams.applyTo(modules);
            }
        }
        prepareRenderFrame();
        initModules();
        if (isEffectEnabled()) {
            // Cleaning runs on a copy so sourceBitmap stays as given; composeOutput then uses this
            // copy.
            cachedBitmap = applyFleckCleaning(sourceBitmap.copy(sourceBitmap.getConfig(), false));
        }
        Bitmap bitmap = composeOutput();
        endFrame();
        if (mtEglHelper != null) {
            mtEglHelper.releaseGLContext();
        }
        // The pro filter, if any, modifies the composed bitmap in place.
        return applyEffectParams(bitmap);
    }

    private boolean isEffectEnabled() {
        return !effectsDisabled
                && CameraSettings.isAcneSpotEnabled(BaseApplication.getApplication());
    }

    /**
     * Returns without changes when the bitmap is unavailable or there are no faces. A sky
     * segmentation supplies the mask, and the landmarks are flattened into one interleaved x,y
     * array before the cleaner modifies the bitmap in place, tuned by device level.
     */
    public static void cleanFlecks(Bitmap bitmap, FaceData faceData) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return;
        }
        if (faceData == null || faceData.getFaceCount() == 0) {
            return;
        }
        MTPhotoSegment skySegment = ImageSegmentUtil.createSkySegment();
        Bitmap maskBmp = skySegment.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        // The segmenter is released right after Run because only its mask is needed.
        skySegment.release();

        int length = faceData.getFaceCount();
        // Holds 310 points of two floats per face, so 2 faces need 1240 floats.
        float[] points310 = new float[length * 310 * 2];
        InterPoint interPoint = new InterPoint();
        interPoint.run(bitmap, faceData);
        for (int i = 0; i < length; i++) {
            ArrayList<PointF> landmarks310 = interPoint.getLandmarks(i, InterPoint.PointType.TYPE_310);
            for (int j = 0; j < 310; j++) {
                // Face i, point j sits at i*620 + j*2; for face 1, point 5 that is 630 for x and
                // 631 for y.
                int size = i * 310 * 2 + j * 2;
                points310[size] = landmarks310.get(j).x;
                points310[size + 1] = landmarks310.get(j).y;
            }
        }

        MeituFleckCleaner.clean(bitmap, maskBmp, length,
                points310,
                DeviceUtil.getDeviceLevel(AppContextHolder.getContext())
        );
    }

    /**
     * Each module is asked which data types it needs. Each data object is built at most once, on
     * first demand, and the same instance is handed to every module that needs it.
     */
    private void initModules() {
        if (CollectionUtils.isEmpty(modules)) {
            return;
        }
        for (BaseRenderProxy module : modules) {
            if (module.needData(FaceTrackResult.class)) {
                if (faceProcessor == null) {
                    faceProcessor = new FaceTrackResult();
                    // Detection runs only when no face data was set. The native copy feeds both
                    // detectors and is recycled once both are done.
                    NativeBitmap detectBitmap = NativeBitmap.createBitmap(sourceBitmap);
                    faceProcessor.setFaceData(FaceDetector.getInstance().detect(detectBitmap));
                    faceProcessor.setMtFaceData(FaceDetector.getInstance().detectMTFaceData(detectBitmap));
                    detectBitmap.recycle();
                }
                module.updateData(faceProcessor, FaceTrackResult.class);
            }
            if (module.needData(FrameMetrics.class)) {
                if (skinProcessor == null) {
                    // The segmentation mask is uploaded as a texture once and cached together with
                    // the source size.
                    Bitmap mask = ImageSegmentUtil.segmentBitmap(sourceBitmap);
                    skinProcessor = new FrameMetrics();
                    skinProcessor.setWidth(TextureUtils.createTexture(mask, true));
                    skinProcessor.setHeight(sourceBitmap.getWidth());
                    skinProcessor.setRotation(sourceBitmap.getHeight());
                }
                module.updateData(skinProcessor, FrameMetrics.class);
            }
            if (module.needData(FaceOrientationMetrics.class)) {
                if (makeupProcessor == null) {
                    Bitmap hairMask = ImageSegmentUtil.getHairBitmapNoCache(NativeBitmap.createBitmap(sourceBitmap));

                    makeupProcessor = new FaceOrientationMetrics();
                    makeupProcessor.setDepth(TextureUtils.createTexture(hairMask, true));
                    makeupProcessor.setIndex(sourceBitmap.getWidth());
                    makeupProcessor.setAngle(sourceBitmap.getHeight());
                }
                module.updateData(makeupProcessor, FaceOrientationMetrics.class);
            }
            if (module.needData(CommonSegmentFrame.class)) {
                // Segmentation and the texture id are produced once. The null check skips them
                // when no source exists, and modules then receive null.
                if (segmentProcessor == null && sourceBitmap != null) {
                    segmentProcessor = new CommonSegmentFrame();
                    segmentProcessor.segmentAndConvert(sourceBitmap);
                    segmentProcessor.ensureTextureId();
                }
                module.updateData(segmentProcessor, CommonSegmentFrame.class);
            }
        }
    }

    /**
     * The cleaned copy is used only while cleaning is enabled and the copy has not been recycled;
     * otherwise the untouched source is composed.
     */
    private Bitmap composeOutput() {
        Bitmap source = sourceBitmap;
        if (isEffectEnabled()) {
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                source = cachedBitmap;
            }
        }
        return BitmapComposer.compose(source, modules, false);
    }

    private void prepareRenderFrame() {
        if (CollectionUtils.isEmpty(modules)) {
            return;
        }
        if (sourceBitmap == null) {
            return;
        }
        // Crop and detect rects cover the whole bitmap, with bounds normalized to 0..1. Modules
        // get this object only when it is first created, not on later calls.
        if (cropProcessor == null) {
            cropProcessor = new CameraFrameInfo();
            cropProcessor.setCropRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
            cropProcessor.setDetectRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
            cropProcessor.setBounds(new RectF(0, 0, 1, 1));
            cropProcessor.setFrameWidth(0);
            cropProcessor.setFrameHeight(0);
            // The anchor comes from the aspect ratio: 3000x4000 gives 12000 == 12000, so 4:3; a
            // square gives 1:1. Anything else, including 4000x3000 (16000 vs 9000), falls back to
            // 16:9.
            if (sourceBitmap.getWidth() * 4 == sourceBitmap.getHeight() * 3) {
                cropProcessor.setAnchor(new Point(4, 3));
            } else if (sourceBitmap.getWidth() == sourceBitmap.getHeight()) {
                cropProcessor.setAnchor(new Point(1, 1));
            } else {
                cropProcessor.setAnchor(new Point(16, 9));
            }
            for (BaseRenderProxy module : modules) {
                module.updateData(cropProcessor, CameraFrameInfo.class);
            }
        }
        if (renderFrame == null) {
            Bitmap bitmap = this.sourceBitmap;
            if (BitmapUtils.isAvailable(bitmap)) {
                PreviewFrameData frameData = new PreviewFrameData();
                // 640 is passed for both dimensions of the scaled copy that feeds the preview
                // frame.
                int dim = 640;
                Bitmap scaledBitmap = BitmapUtils.scale(bitmap, dim, dim);
                if (scaledBitmap != null) {
                    // The frame is marked as a capture with both orientations at 90.
                    frameData.isCapture = true;
                    frameData.deviceOrientation = 90;
                    frameData.frameOrientation = 90;
                    // The byte form is filled only when compression succeeds; the pixel buffer
                    // below is filled either way.
                    byte[] bitmapBytes = BitmapCompressor.compress(scaledBitmap);
                    if (bitmapBytes != null) {
                        frameData.bytesFrame.data = bitmapBytes;
                        frameData.bytesFrame.width = scaledBitmap.getWidth();
                        frameData.bytesFrame.height = scaledBitmap.getHeight();
                        frameData.bytesFrame.format = 1;
                        frameData.bytesFrame.orientation = 0;
                    }

                    // A direct buffer sized to the bitmap's byte count receives the raw pixels.
                    // The stride assumes four bytes per pixel, so a 640-wide bitmap gives 2560.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(scaledBitmap.getByteCount());
                    scaledBitmap.copyPixelsToBuffer(buffer);
                    frameData.bufferFrame.data = buffer;
                    frameData.bufferFrame.format = 1;
                    frameData.bufferFrame.width = scaledBitmap.getWidth();
                    frameData.bufferFrame.height = scaledBitmap.getHeight();
                    frameData.bufferFrame.stride = scaledBitmap.getWidth() * 4;
                    frameData.bufferFrame.orientation = 0;
                }
                // The frame is cached even when scaling failed, so an empty frame is not rebuilt
                // on later calls.
                renderFrame = frameData;
            }
        }
        // Every module receives the cached frame on each call, not only the first.
        if (renderFrame != null) {
            for (BaseRenderProxy module : modules) {
                module.onPreviewFrame(renderFrame);
            }
        }
    }

    private void beginFrame() {
        if (CollectionUtils.isEmpty(modules)) {
            return;
        }
        for (BaseRenderProxy module : modules) {
            module.init();
        }
    }

    /**
     * Runs spot cleaning and the pro filter in place on any bitmap, without the modules. It uses
     * whatever face data this instance already holds.
     */
    public Bitmap processFrame(Bitmap bitmap) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return bitmap;
        }
        applyFleckCleaning(bitmap);
        applyEffectParams(bitmap);
        return bitmap;
    }

    /**
     * Modifies the bitmap in place and returns the same instance; an unavailable bitmap is
     * returned untouched.
     */
    public Bitmap applyFleckCleaning(Bitmap bitmap) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return bitmap;
        }
        // Cleaning is skipped when faceProcessor does not exist, that is, when neither
        // setFaceData nor a module that requires FaceTrackResult has created it.
        if (isEffectEnabled() && faceProcessor != null) {
            cleanFlecks(bitmap, faceProcessor.getFaceData());
        }
        return bitmap;
    }

    /**
     * Only filters that BeautyFilterUtils reports as pro are rendered here, in place on the given
     * bitmap.
     */
    public Bitmap applyEffectParams(Bitmap bitmap) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return bitmap;
        }
        if (effectParams != null) {
            if (BeautyFilterUtils.isProFilter(effectParams.getFilter())) {
                applyFilter(effectParams.getFilter(), bitmap);
            }
        }
        return bitmap;
    }

    /**
     * A new renderer is created on each call, and the level is looked up from the filter id.
     */
    private void applyFilter(Filter proFilter, Bitmap bitmap) {
        FastCaptureRenderer fastCaptureRenderer = new FastCaptureRenderer();
        fastCaptureRenderer.render(
                bitmap,
                BeautyFilterUtils.getFilterLevel(proFilter.getFilterId()), proFilter.getFilterId());
    }

    /**
     * Runs after composeOutput and before the GL context is released, so modules free their
     * resources while the context still exists.
     */
    private void endFrame() {
        if (CollectionUtils.isEmpty(modules)) {
            return;
        }
        for (BaseRenderProxy module : modules) {
            module.release();
        }
    }
}
