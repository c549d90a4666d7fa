/*
 * Applies depth-of-field style effects to an image: motion, mosaic, flare, radial zoom and
 * soft-focus blurs, plus a face-guided defocus. The image lives in inherited real, shown and
 * preview native bitmaps, and a grey mask keeps the subject sharp. The mask comes from
 * initBodyMask (portrait segmentation when a face exists, otherwise a focus mask) or from brush
 * strokes fed through imageSegment. pushMask and undoMask keep a separate undo stack of mask
 * snapshots, and segmentCount counts the steps taken. Public preview and apply wrappers copy the
 * source pixels and the mask and hand them to a worker, which blurs one bitmap, refines the mask,
 * mixes through it and recycles the native copy it received. initStack must run before mask undo
 * works, and release frees the mask and its cache.
 */
package com.elrovio.beautymain.nativecontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.processor.BlurProcessor;
import com.renvozo.core.processor.ImageSegment;
import com.renvozo.core.processor.MteBaseEffectUtil;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.k.g.b_2;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * 描述:	虚化处理类
 * <p>
 */
public class DefocusProcessor extends BaseImageEffect<Float, Bitmap> {

    private static final String TAG = "w";

    /**
     * Cache suffix for the mask undo stack; release builds a path from the same suffix.
     */
    private static final String DEFOCUS_MASK_SUFFIX = ".DefocusMask";

    private static final int MASK_STACK_SIZE = 7;

    private static final String SOFT_FOCUS_SUFFIX = ".SoftFocus";

    //栈的大小  历史记录的个数
    private static final int SOFT_FOCUS_STACK_SIZE = 7;

    private static final int DEFOCUS_STACK_SIZE = 7;

    /**
     * Automatic mask built once by initBodyMask and returned by getMaskImage and getSegmentMask.
     */
    private Bitmap maskImage;

    //畫筆的勾選永久蒙版
    private NativeBitmap maskBitmap;

    //用于撤销蒙版
    private ImageStack undoStack = new ImageStack();

    /**
     * Cached result of hasFaceData() taken in initBodyMask, and assigned nowhere else. It stays
     * false until initBodyMask runs, which changes defocusBlur, applyMosaicBlur and needMaskHint.
     */
    private boolean hasFaceData;

    //imageSegment (注意在这里，它是不能释放的)
    private ImageSegment imageSegment = new ImageSegment();

    private int brushRadius;

    /**
     * Read only by applyMosaicBlur, and only when no face was found.
     */
    private boolean bodyMaskEnabled;

    /**
     * Counts mask steps. addSegmentPoints and the face branch of initBodyMask raise it, and
     * undoMask lowers it. Zero means untouched.
     */
    private int segmentCount;

    /**
     * The base stack gets the soft-focus suffix and size, while the mask stack is set up
     * separately in initStack.
     */
    public DefocusProcessor(int brushRadius) {
        super(SOFT_FOCUS_SUFFIX, SOFT_FOCUS_STACK_SIZE);
        autoRefresh = true;
        this.brushRadius = brushRadius;
    }

    private void recycleNativeBitmap(NativeBitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Discards the current shown bitmap and replaces it with a fresh copy of realBitmap. Returns
     * false, leaving showBitmap as it is, when realBitmap is null or recycled.
     */
    public boolean resetSource() {
        if (realBitmap == null || realBitmap.isRecycled()) {
            return false;
        }
        recycleNativeBitmap(showBitmap);
        showBitmap = realBitmap.copy();
        return true;
    }

    //撤销（蒙版）
    public Bitmap undoMask() {
        // Returns null when there is no history or when initStack never created the mask.
        if (!canUndo() || maskBitmap == null) {
            return null;
        }
        // The count drops before the check below, so undoing the only step (count 1 to 0) takes
        // the untouched branch.
        segmentCount--;
        // The segmenter and the snapshot stack are rolled back together so that the brush state
        // and the stored mask match.
        imageSegment.undo( maskBitmap.getBitmapBGRX(), 1 );
        undoStack.undo(null, maskBitmap);
        // With no steps left, the restored mask is painted fully white instead of being returned
        // as popped.
        if (isUntouched()) {
            Bitmap bitmap = maskBitmap.getBitmapBGRX();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            return bitmap;
        }
        return maskBitmap.getBitmapBGRX();
    }

    @Override
    public void initStack() {
        // The base stack is set up first; showBitmap is read only afterwards, and when it is null
        // the mask stack is not built, so maskBitmap stays null.
        super.initStack();
        if (showBitmap == null) {
            return;
        }
        int width = showBitmap.getWidth(), height = showBitmap.getHeight();
        Debug.b(TAG, "Defocus image size: " + width + "x" + height);
        // Hands the shown image, face data and face points to the segmenter, with the current
        // brushRadius and the fixed arguments 40, 2, true and false.
        imageSegment.setImage(showBitmap, getFaceData(), getFacePoints(), width, height, 40, 2, brushRadius, true, false);
        undoStack.initStackData(DEFOCUS_MASK_SUFFIX, MASK_STACK_SIZE);
        // A blank mask the size of the shown image is pushed as the base entry, so the first undo
        // has a state to return to.
        maskBitmap = NativeBitmap.createBitmap(showBitmap.getWidth(), showBitmap.getHeight());
        undoStack.pushCacheImage(null, maskBitmap);
    }

    public void setBodyMaskEnabled(boolean enabled) {
        bodyMaskEnabled = enabled;
    }

    public boolean canUndo() {
        return undoStack.canUndo();
    }

    /**
     * Returns null when there is no session.
     */
    public InterPoint getFacePoints() {

        if (session == null) {
            return null;
        }
        return session.getInterPoint();
    }

    public Bitmap getMaskImage() {
        return maskImage;
    }

    public boolean hasMaskImage() {
        return a_2.f(maskImage);
    }

    /**
     * Does nothing when a mask already exists, so the segmentation runs at most once while
     * maskImage is held.
     */
    public void initBodyMask() {
        if (hasMaskImage()) {
            return;
        }
        // Caches the face test in the field that later effects read.
        hasFaceData = hasFaceData();
        if (hasFaceData()) {
            Debug.f(TAG, "DefocusProcessor.initBodyMask: hasFaceData");
            MTPhotoSegment mtPhotoSegment = ImageSegmentUtil.createDefaultSegment();
            // Portrait path: segment the shown image, release the segmenter, stack-blur the result
            // with radius 5, then turn it into alpha. This counts as one step, so isUntouched
            // becomes false.
            Bitmap image = showBitmap.getImage();
            Bitmap maskImage_ = mtPhotoSegment.Run(image, MTPhotoSegment.ResultType.CommonResult, true);
            mtPhotoSegment.release();
            BlurProcessor.stackBlur_bitmap(maskImage_, 5, true);
            maskImage = maskImage_;
            ImageSegment.processMaskToAlpha(maskImage);
            segmentCount++;
        } else {
            // No-face path: a local native bitmap shadows the field, gets a focus mask built with
            // 0.5f, 0.5f, and is recycled after getImage has been read from it.
            NativeBitmap maskBitmap = NativeBitmap.createBitmap(showBitmap.getWidth(), showBitmap.getHeight());
            ImageSegment.getMaskWithFocus(maskBitmap, 0.5f, 0.5f);
            maskImage = maskBitmap.getImage();
            recycleNativeBitmap(maskBitmap);
        }
    }

    /** 自动蒙版（人像分割），同 initBodyMask */
    public void prepareEffect() {
        initBodyMask();
    }

    public Bitmap getSegmentMask() {
        return getMaskImage();
    }

    public boolean hasSegmentResult() {
        return hasMaskImage();
    }

    /** 景深效果的人脸数据 */
    public FaceData getEffectSource() {
        return getFaceData();
    }

    /** 已有蒙版或涂抹步骤时，效果与原图不同 */
    public boolean hasEffect() {
        // True when an auto mask exists or when at least one segmentation step is counted.
        return hasMaskImage() || !isUntouched();
    }

    /** 没有人脸、自动蒙版取的是画面中心时，提示用户涂抹蒙版 */
    public boolean needMaskHint() {
        return !hasFaceData;
    }

    /** 把当前结果作为一步提交到会话 */
    public void saveResult(boolean cleanOld, ImageStackModel stackModel) {
        // Marks the shown bitmap as the frame to commit before applyFrame records it.
        targetBitmap = showBitmap;
        applyFrame(cleanOld, stackModel);
    }

    public boolean hasFaceData() {
        return hasFace();
    }

    @Override
    protected boolean processImage(Float... param) {
        return false;
    }

    @Override
    protected boolean processFace(Bitmap... maskArray) {
        return false;
    }

    public boolean isUntouched() {
        return segmentCount == 0;
    }

    /**
     * Blurs previewBitmap and uses a copy of it as the unblurred side. The worker consumes the
     * mask copy and the native copy.
     */
    public boolean previewDynamicsBlur(Bitmap maskBitmap, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = previewBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyDynamicsBlur(previewBitmap, nativeBitmap, maskBitmapCopy, progress, max, min);
        }
        return false;
    }

    /**
     * The worker recycles only the native copy, so the mask copy is recycled here.
     */
    public boolean previewSoftFocus(Bitmap maskBitmap, int progress, int min, int max) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = previewBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            boolean success = applySoftFocusBlend(nativeBitmap, previewBitmap, maskBitmapCopy, progress, min, max);
            recycleBitmap(maskBitmapCopy);
            return success;
        }
        return false;
    }

    /**
     * The full-size path blurs showBitmap and mixes it with a fresh copy of realBitmap, so the
     * untouched original supplies the sharp areas.
     */
    public boolean applyDynamicsBlur(Bitmap maskBitmap, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = realBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyDynamicsBlur(showBitmap, nativeBitmap, maskBitmapCopy, progress, max, min);
        }
        return false;
    }

    public boolean applySoftFocus(Bitmap maskBitmap, int progress, int min, int max) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = realBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applySoftFocusBlend(nativeBitmap, showBitmap, maskBitmapCopy, progress, min, max);
        }
        return false;
    }

    /**
     * The mask copy is passed to a_2.g after the worker has already recycled it.
     */
    public boolean applyMosaicBlur(Bitmap maskBitmap, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = realBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            boolean success = applyMosaicBlur(showBitmap, nativeBitmap, maskBitmapCopy, progress, max, min);
            a_2.g(maskBitmapCopy);
            return success;
        }
        return false;
    }

    public boolean applyLightSpotToResult(Bitmap maskBitmap, Context context, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = realBitmap.copy();
            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyLightSpot(showBitmap, nativeBitmap, maskBitmapCopy, context, progress, max, min);
        }

        return false;
    }

    //径向辐射
    public boolean applyRadialRadiate(Bitmap maskBitmap, int progress, int min, int max) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = realBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyRadialRadiateBlend(showBitmap, nativeBitmap, maskBitmapCopy, progress, min, max);
        }
        return false;
    }


    /**
     * Blurs the first bitmap with a motion blur, refines the mask, mixes with the unblurred copy
     * through it, then recycles both the mask and the copy. Callers must pass copies they own.
     */
    public boolean applyDynamicsBlur(NativeBitmap bitmap, NativeBitmap maskBitmap, Bitmap mask, int progress, int max, int min) {
        long timeStart = System.currentTimeMillis();
        // The arguments are passed on in (progress, max, min) order and rounded by mapIntensity.
        int intensity = mapIntensity(progress, max, min);
        Debug.b(TAG, "Dynamics Blur intensity " + progress + "%[" + intensity + "]");
        // Scales the strength by the width ratio of the shown bitmap to the real one. For example,
        // a 1080-wide view of a 2160-wide image gives 0.5, so intensity 40 becomes 20.
        float partRateW = (float) showBitmap.getWidth() / realBitmap.getWidth();
        intensity = (int) (intensity * partRateW);
        boolean success = BlurProcessor.motionBlur(bitmap, 0, intensity);

        if (success) {
            refineMask(mask);
            try {
                // Mixing failures are caught and reported as false so that the recycling below
                // still runs.
                success = MixingUtil.mixingWidthMaskNew(maskBitmap, bitmap, mask, 1.0f, -1, false);
            } catch (Exception e) {
                // TODO 添加错误日志
                e.printStackTrace();
                success = false;
            }
        }
        recycleBitmap(mask);
        recycleNativeBitmap(maskBitmap);
        long timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to do Dynamics Blur.");
        return success;
    }

    /**
     * Defocuses previewBitmap in place. The supplied bitmap is wrapped in a temporary native
     * bitmap and freed afterwards.
     */
    public boolean previewDefocus(FaceData faceData, Bitmap graduallyDefocusRight, String blurPointFilePath, String WModelFilePath, int progress, float x, float y) {
        if (null != graduallyDefocusRight) {
            NativeBitmap gradualBluredTempRight = NativeBitmap.createBitmap(graduallyDefocusRight);
            boolean success = defocusBlur(previewBitmap, faceData, gradualBluredTempRight, blurPointFilePath, WModelFilePath, progress, x, y);
            recycleNativeBitmap(gradualBluredTempRight);
            return success;
        }

        return false;
    }

    public boolean applyDefocus(FaceData faceData, Bitmap graduallyDefocusRight, String blurPointFilePath, String WModelFilePath, int progress, float x, float y) {
        if (null != graduallyDefocusRight) {
            // Works on a copy of realBitmap and then swaps it in as showBitmap, so each apply
            // starts from the original and not from the last result.
            NativeBitmap realShowBitmap = realBitmap.copy();
            NativeBitmap gradualBluredTempRight = NativeBitmap.createBitmap(graduallyDefocusRight);
            boolean success = defocusBlur(realShowBitmap, faceData, gradualBluredTempRight, blurPointFilePath, WModelFilePath, progress, x, y);
            recycleNativeBitmap(gradualBluredTempRight);
            recycleNativeBitmap(showBitmap);
            showBitmap = realShowBitmap;
            return success;
        }

        return false;
    }

    private boolean defocusBlur(NativeBitmap bitmap, FaceData faceData,
                                NativeBitmap graduallyDefocusRight, String blurPointFilePath, String WModelFilePath, int progress, float x, float y) {
        // 临时处理当无FaceData造成的模糊强度变化
        if (!hasFaceData) {
            // For example, x = 0.26 becomes 0.5. Because the field is false until initBodyMask
            // runs, x is scaled until then.
            x = x / 0.52f;
        }
        return BlurProcessor.defocus(bitmap, faceData, graduallyDefocusRight, blurPointFilePath, WModelFilePath, progress, x, y);
    }

    /**
     * Creates the mask lazily at the stroke's size when it is missing or recycled, then stores a
     * snapshot of the drawn result on the undo stack. This does not change segmentCount.
     */
    public void pushMask(Bitmap mask) {
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            maskBitmap = NativeBitmap.createBitmap(mask.getWidth(), mask.getHeight());
        }
        NativeBitmap.drawBitmap(mask, maskBitmap);
        undoStack.pushCacheImage(null,maskBitmap);
    }

    @Override
    public void release(boolean isFinished) {

        super.release(isFinished);
        // The field is set to null so that pushMask later recreates it instead of drawing into a
        // recycled bitmap.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
        if (!TextUtils.isEmpty(tag)) {
            // Only when a tag is set, passes the mask cache path (beauty dir plus the mask suffix)
            // to b_2.a with true.
            b_2.a(new File(PathUtil.getBeautyDir() + DEFOCUS_MASK_SUFFIX), true);
        }
    }

    public void setBrushRadius(int brushRadius) {
        this.brushRadius = brushRadius;
        // Kept in the field and in the segmenter so that a later initStack reuses the new radius.
        imageSegment.setBrushRadius(brushRadius);
    }

    public boolean addSegmentPoints(ArrayList<PointF> pointList, boolean inclusive, boolean refined, Bitmap source, Bitmap backup) {
        long timeStart = System.currentTimeMillis();
        boolean success = false;
        // Only refined strokes go to the segmenter. With refined false the count still rises, but
        // the method returns false.
        if (refined) {
            success = imageSegment.addPoints(pointList, inclusive, false, source, backup);
        }
        if (success || !refined) {
            segmentCount++;
        }
        long timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to segment picture.");
        return success;
    }

    /**
     * Linear blend of min/100 to max/100 by range percent. For example, range 50, min 20 and max
     * 80 give 0.2 + 0.6 × 0.5 = 0.5.
     */
    private float interpolateIntensity(int range, int min, int max) {
        float minValue = min / 100.0f, maxValue = max / 100.0f;
        return minValue + (maxValue - minValue) * (range / 100.0f);
    }

    /**
     * Linear blend by range percent, with 0.5 added before truncation, so non-negative results
     * round to nearest. For example, range 50, min 10 and max 30 give 10 + 10 + 0.5 = 20.
     */
    private int mapIntensity(int range, int min, int max) {
        float result = min + (max - min) * (range / 100.0f) + 0.5f;
        return (int) result;
    }

    /**
     * Runs four steps, each only if the previous one succeeded. CASDA is run on the mask with 127,
     * 0 and 255; retouched is cut out with the mask, Gaussian-blurred by one minus the strength,
     * and blended with the first bitmap through its alpha. Only the first bitmap is recycled here.
     */
    public boolean applySoftFocusBlend(NativeBitmap blurred, NativeBitmap retouched, Bitmap inner, int range, int max, int min) {
        long timeStart = System.currentTimeMillis();
        float intensity = interpolateIntensity(range, max, min);
        Debug.b(TAG, "Soft Focus intensity " + range + "%[" + intensity + "]");
        boolean success = MteBaseEffectUtil.CASDA(inner, 127, 0, 255);
        if (success) {
            success = MixingUtil.cutoutWithMask(retouched, inner);
        }
        if (success) {
            // A larger interpolated strength gives a smaller value to the blur call. For example,
            // 0.5 passes 0.5 and 0.8 passes 0.2.
            success = BlurProcessor.gaussianBlurGL(retouched, 1 - intensity);
        }
        if (success) {
            success = MixingUtil.blendWithAlphaOfEffect(blurred, retouched);
        }
        long timeEnd = 0;
        recycleNativeBitmap(blurred);
        timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to do Soft Focus.");

        return success;
    }

    public boolean previewMosaicBlur(Bitmap maskBitmap, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = previewBitmap.copy();
            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyMosaicBlur(previewBitmap, nativeBitmap, maskBitmapCopy, progress, max, min);
        }
        return false;
    }

    /**
     * Recycles the mask and the second bitmap, so both must be copies.
     */
    public boolean applyMosaicBlur(NativeBitmap blurred, NativeBitmap retouched, Bitmap inner, int progress, int max, int min) {
        long timeStart = System.currentTimeMillis();
        float size = 1;
        int intensity = mapIntensity(progress, max, min);
        Debug.b(TAG, "Mosaic Blur intensity " + progress + "%[" + intensity + "]");
        // The block size is a fraction of the long side. For example, intensity 64 gives 0.05, and
        // for a 4000×3000 image that is a 200-pixel block.
        size = size * intensity / 1280;
        boolean success = BlurProcessor.mosaicBlock(blurred, (int) (size * Math.max(blurred.getWidth(),
                                                                                    blurred.getHeight())));
        if (success) {
            // Without a face and with the body mask on, the mask is first turned into alpha by
            // color with 150 before refinement.
            if (!hasFaceData && bodyMaskEnabled) {
                ImageSegment.processMaskToAlphaByColor(inner, 150);
            }
            refineMask(inner);
            try {
                success = MixingUtil.mixingWidthMaskNew(retouched, blurred, inner, 1.0f, -1, false);
            } catch (Exception e) {
                // TODO 添加错误日志
                e.printStackTrace();
                success = false;
            }
        }
        recycleBitmap(inner);
        recycleNativeBitmap(retouched);

        long timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to do Mosaic Blur.");

        return success;
    }

    public boolean applyLightSpotFromSource(Bitmap maskBitmap, Context context, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = previewBitmap.copy();

            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyLightSpot(previewBitmap, nativeBitmap, maskBitmapCopy, context, progress, max, min);
        }
        return false;
    }

    /**
     * The flare kernel is loaded from the asset path style/flareblur_kernel.png on every call.
     * This worker uses mixingWidthMask, where the other mask workers use mixingWidthMaskNew.
     */
    public boolean applyLightSpot(NativeBitmap blurred, NativeBitmap retouched, Bitmap inner, Context context, int progress, int max, int min) {
        // 光斑
        long timeStart = System.currentTimeMillis();
        int intensity = mapIntensity(progress, max, min);
        Debug.b(TAG, "Light Spot intensity " + progress + "%[" + intensity + "]");
        Bitmap blurKernal = a_2.a(context, "style/flareblur_kernel.png");
        boolean success = BlurProcessor.flareBlur(blurred, blurKernal, intensity);
        if (success) {
            refineMask(inner);
            try {
                success = MixingUtil.mixingWidthMask(retouched, blurred, inner, 1.0f, -1);
            } catch (Exception e) {
                // TODO 添加错误日志
                e.printStackTrace();
                success = false;
            }
        }
        recycleBitmap(inner);
        recycleNativeBitmap(retouched);
        long timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to do Light Spot.");

        return success;
    }

    public boolean previewRadialRadiate(Bitmap maskBitmap, int progress, int max, int min) {
        if (maskBitmap != null) {
            NativeBitmap nativeBitmap = previewBitmap.copy();
            Bitmap maskBitmapCopy = maskBitmap.copy(maskBitmap.getConfig(), true);
            return applyRadialRadiateBlend(previewBitmap, nativeBitmap, maskBitmapCopy, progress, max, min);
        }
        return false;
    }

    public boolean applyRadialRadiateBlend(NativeBitmap blurred, NativeBitmap retouched, Bitmap inner, int progress, int max, int min) {
        // 径向辐射模糊
        long timeStart = System.currentTimeMillis();
        int intensity = mapIntensity(progress, max, min);
        Debug.b(TAG, "Radial Radiate intensity " + progress + "%[" + intensity + "]");
        // Radial strength is 1.5 times the mapped intensity, truncated; 25 gives 37.
        boolean success = BlurProcessor.radiusZoomBlur(blurred, (int) (intensity * 1.5));
        if (success) {
            refineMask(inner);
            try {
                success = MixingUtil.mixingWidthMaskNew(retouched, blurred, inner, 1.0f, -1, false);
            } catch (Exception e) {
                // TODO 添加错误日志
                e.printStackTrace();
                success = false;
            }
        }
        recycleBitmap(inner);
        recycleNativeBitmap(retouched);
        long timeEnd = System.currentTimeMillis();
        Debug.b(TAG, "It takes " + (timeEnd - timeStart) / 1000.0f + " second(s) to do Radial Radiate.");

        return success;
    }


    /**
     * Shrinks the mask with a minimum filter and then stack-blurs it, with both radii scaled to
     * the mask size. For example, a 1440×1080 mask gives kernel 4 and a min-filter radius of 8,
     * then kernel 10 and a blur radius of 20. If the long side is under 360, the first kernel
     * truncates to 0, so the min-filter radius is 0.
     */
    private void refineMask(Bitmap mask) {
        float sizeBase = Math.max(mask.getWidth(), mask.getHeight());
        int kernel = (int) (sizeBase / 720 * 2);

        MteBaseEffectUtil.minFilter(mask, (int) (Math.min(mask.getWidth(), mask.getHeight()) / 540.0f * kernel));
        sizeBase = Math.max(mask.getWidth(), mask.getHeight());
        kernel = (int) (sizeBase / 720 * 5);
        BlurProcessor.stackBlur_bitmap(mask, (int) (Math.min(mask.getWidth(), mask.getHeight()) / 540.0f * kernel), true);
    }

}
