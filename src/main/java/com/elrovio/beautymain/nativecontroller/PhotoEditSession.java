/*
 * Holds the single editing session for the main image: the full-size real bitmap, a show bitmap
 * scaled by a common factor, a display-size original, the undo stack, and face data for the
 * current state. loadImage or setSourceBitmap decodes or wraps the image, computes the scale,
 * detects faces, pushes the first stack entry and caches its face data under that stack position;
 * pushBitmapUpdate adds later edits the same way. undo, redo and restoreFromStack move through the
 * stack and reload face data from the matching cache file. With more than one face a
 * FaceDataManager tracks the selected face, and needsRefresh tells callers when its view must be
 * rebuilt.
 */
package com.elrovio.beautymain.nativecontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;

import app.context.AppContextHolder;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.PictureQualityPrefs;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautymain.data.FaceDataManager;
import com.elrovio.beautymain.widget.gesturewidget.FaceHotAreaView;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.elrovio.mypage.record.RecordSerializer;
import com.elrovio.mypage.record.StepRecord;
import com.elrovio.util.BitmapFileSaver;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.imageloader.MteImageLoader;
import com.renvozo.core.photosegment.MTPhotoSegment;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：主编辑realBitmap，showBitmap，faceData，imageStack...<br/>
 */
public class PhotoEditSession {

    private static final String TAG = "com.elrovio.beautymain.nativecontroller.h";

    /*********************************编辑操作核心变量****************************************/
    protected NativeBitmap realBitmap = null;
    /**
     * Display copy of realBitmap scaled by scale; rebuilt from realBitmap after each change.
     */
    protected NativeBitmap showBitmap = null;
    /**
     * Copy of the first display image, taken in loadImage or setSourceBitmap.
     */
    private NativeBitmap originalBitmap = null;

    protected ImageStack imageStack = null;
    protected String stackTag;

    protected boolean editing = false;
    /**
     * 1.0 when the longer side fits the device limit, otherwise the limit divided by the longer
     * side.
     */
    private float scale;
    private FaceData faceData;
    /**
     * Held weakly so the session does not keep the view alive.
     */
    private WeakReference<FaceHotAreaView> hotAreaView;
    private InterPoint interPoint;
    private String imagePath;
    private ThumbnailHolder faceRegion;
    /**
     * Set when a FaceDataManager is created or fails to update; only setNeedsRefresh clears it.
     */
    private boolean needsRefresh = false;

    /*********************************编辑操作辅助变量****************************************/

    /**
     * 标识是否有人脸的皮肤区域
     */
    private boolean hasSkin;
    private boolean faceFlag;

    /**
     * 标识是否处于分割中
     */
    private boolean segmenting;
    /**
     * Volatile so a read from another thread sees the flag raised during detection.
     */
    private volatile boolean faceDetecting;

    /**
     * 皮肤分割结果监听者
     */
    private SkinCheckListener skinListener;

    /**
     * 多人脸索引管理器
     */
    private FaceDataManager faceDataManager = null;

    /*********************************编辑操作基础****************************************/

    /**
     * 图像加载结果监听
     */
    public interface LoadListener {
        void onLoaded();
    }

    /**
     * 皮肤检测结果
     */
    public interface SkinCheckListener {

        /**
         * 检测结果
         *
         * @param hasSkin 是否包含皮肤区域
         */
        void onSkinChecked(boolean hasSkin);
    }

    /**
     * Created lazily by getInstance with the application context; clearInstance drops it so the
     * next call builds a fresh one.
     */
    private static PhotoEditSession instance;

    public static void clearInstance() {
        instance = null;
    }

    private Context context;

    public static PhotoEditSession getInstance() {
        if (instance == null) {
            instance = new PhotoEditSession(AppContextHolder.getContext());
        }
        return instance;
    }

    private void saveFaceData() {
        // Without a stack there is no position to name the file by, so nothing is saved.
        if (imageStack == null) return;
        CacheUtil.faceData2Cache(faceData, faceDataPath());
    }

    private String faceDataPath() {
        String dir = PathUtil.getBeautyDir() + ".face/";
        if (!com.renvozo.library.k.g.b_2.m(dir)) {
            com.renvozo.library.k.g.b_2.a(dir);
        }
        // One file per stack position, e.g. position 3 gives ".face/3_face.data" under the beauty
        // directory, so undo and redo can reload the faces of each state.
        return dir + imageStack.getCurrentStatePosition() + "_face.data";
    }

    private void reloadFaceData() {
        if (faceData != null) {
            faceData.clear();
        }
        // interPoint is cleared so getInterPoint recomputes it for the reloaded faces.
        faceData = CacheUtil.cache2FaceData(faceDataPath());
        interPoint = null;
    }

    private void refreshFaceView() {
        FaceHotAreaView faceHotAreaView = getHotAreaView();
        if (faceHotAreaView != null) {
            // Sends current points, image size and faces to the view only if it is still
            // referenced.
            faceHotAreaView.setInterPoint(getInstance().getInterPoint());
            faceHotAreaView.setImageSize(getInstance().getImageWidth(), getInstance().getImageHeight());
            faceHotAreaView.setFaceData(getInstance().getFaceData());
        }
    }

    private void createFaceDataManager() {
        // Built only for two or more faces; the first face starts selected.
        if (hasMultipleFaces()) {
            faceDataManager = new FaceDataManager(getFaceData(), getRealBitmap().getWidth(), getRealBitmap().getHeight());
            faceDataManager.selectFace(0);
        }
    }

    private void initStack() {
        imageStack = new ImageStack();
        stackTag = ".BeautyMain";
        // Every load starts a fresh stack tagged ".BeautyMain" at level 10.
        imageStack.initStackData(stackTag, 10);
    }

    private void releaseBitmaps() {
        if (realBitmap != null) realBitmap.recycle();
        if (showBitmap != null) showBitmap.recycle();
        if (originalBitmap != null) originalBitmap.recycle();
        realBitmap = null;
        showBitmap = null;
        originalBitmap = null;
    }

    private PhotoEditSession(Context context) {
        this.context = context;
    }

    public boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public boolean isHasSkin() {
        return hasSkin;
    }

    /** 人脸检测进行中 */
    public boolean isFaceDetectPending() {
        return faceDetecting;
    }

    public boolean isSegmenting() {
        return segmenting;
    }

    /**
     * 检测皮肤区域
     *
     * @param bitmap 待检测图像
     * @return 皮肤区域占比达到20%
     */
    private boolean detectSkin(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        segmenting = true;
        MTPhotoSegment skySeg = ImageSegmentUtil.createSkySegment();
        Bitmap bmp = skySeg.Run(bitmap, MTPhotoSegment.ResultType.CommonResult, true);
        // Factor that scales the mask to 100 pixels wide, e.g. 0.25 for a 400-pixel-wide result.
        float ks = 100.0f / bmp.getWidth();
        bmp = com.renvozo.library.k.e.a_2.c(bmp, ks,true);
        if (bmp == null || bmp.isRecycled()) {
            // The listener is not called on this early return.
            skySeg.release();
            segmenting = false;
            return false;
        }
        int count = 0;
        float ratio;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int total = width * height;
        boolean result = false;
        out:
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int color = bmp.getPixel(i, j);
                // Only the lowest byte of each pixel is tested, against 200 (0xc8).
                int a = color & 0xff;
                if (a >= 0xc8) {
                    count++;
                }
                // Checked after every pixel so the scan stops once 20% is reached, e.g. in a
                // 100x150 mask at the 3000th counted pixel.
                ratio = count * 1.0f / total;
                if (ratio >= 0.2f) {
                    result = true;
                    break out;
                }
            }
        }

        skySeg.release();
        bmp.recycle();
        segmenting = false;
        // The listener runs on whatever thread ran detection.
        if (skinListener != null) {
            skinListener.onSkinChecked(result);
        }
        return result;
    }

    public boolean isFaceWideEnough() {
        if (!hasFace() || getRealBitmap() == null)
            return false;

        RectF faceRect = computeFaceRect(getFaceData());
        // Landmarks are ratios of image size, so 0.2 means the face spans at least a fifth of the
        // image width.
        return faceRect.width() >= 0.2f;
    }

    public boolean hasMultipleFaces() {
        return faceData != null && faceData.getFaceCount() > 1;
    }

    public boolean isAtInitialState() {
        return imageStack != null && imageStack.getCurrentStatePosition() == 1;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean redo() {
        if (imageStack == null || !canRedo()) return false;
        editing = true;
        // The stack restores the bitmaps for the redone state; face data is then reloaded from
        // that state's cache file.
        boolean result = imageStack.redo(realBitmap, showBitmap);
        reloadFaceData();
        if (hasMultipleFaces()) {
            // A missing manager is created and a failed update marks needsRefresh, so the face
            // selector is rebuilt.
            if (faceDataManager == null) {
                createFaceDataManager();
                needsRefresh = true;
            }
            if (!faceDataManager.update(faceData, getRealBitmap().getWidth(), getRealBitmap().getHeight())) {
                needsRefresh = true;
            }
        }
        refreshFaceView();
        return result;
    }

    public void syncBitmapsFromStack() {
        if (imageStack == null) return;
        if (realBitmap != null) {
            realBitmap.recycle();
        }
        if (showBitmap != null) {
            showBitmap.recycle();
        }
        // The stack's current entries replace both working bitmaps after the old ones are
        // recycled.
        realBitmap = imageStack.getCurrentRealCacheImage();
        showBitmap = imageStack.getCurrentShowCacheImage();
    }

    public boolean undo() {
        if (imageStack == null || !canUndo()) return false;
        editing = true;
        boolean result = imageStack.undo(realBitmap, showBitmap);
        reloadFaceData();

        if (hasMultipleFaces()) {
            if (faceDataManager == null) {
                createFaceDataManager();
                needsRefresh = true;
            }
            if (!faceDataManager.update(faceData, getRealBitmap().getWidth(), getRealBitmap().getHeight())) {
                needsRefresh = true;
            }
        }
        refreshFaceView();
        return result;
    }

    public void reset() {
        clearCache();
    }

    public void clearCache() {
        // Both working bitmaps are recycled and the fields are cleared.
        editing = false;
        // originalBitmap, imageStack and faceData are left untouched here.
        File path = new File(PathUtil.getBeautyDir());
        com.renvozo.library.k.g.b_2.a(path, true);
        if (showBitmap != null) {
            showBitmap.recycle();
        }
        if (realBitmap != null) {
            realBitmap.recycle();
        }
        showBitmap = null;
        realBitmap = null;
    }

    public void dispose() {
        clearCache();
    }

    public void detectFaces() {
        faceDetecting = true;
        try {
            // faceDetecting is cleared in finally so a throwing detector does not leave the flag
            // raised.
            faceData = FaceDetector.getInstance().detect(realBitmap);
        } finally {
            faceDetecting = false;
        }
        if ((faceData != null) && (faceData.getFaceCount() > 0)) {
            interPoint = new InterPoint();
            try {
                interPoint.run(realBitmap, faceData);
            } catch (Exception e) {
                // Interpolation failures are logged and leave interPoint as a non-null object.
                Debug.c(e);
            }
        } else {
            interPoint = null;
        }
        if (!hasFace()) {
            if (BeautyPrefs.getInvalidValue() != -1) {
                // The check runs as a background task on its own copy, which the task recycles, so
                // later changes to realBitmap do not reach it.
                final NativeBitmap skinCopy = realBitmap.copy();
                TaskExecutor.submit(new NamedTask("CHECK-SKIN") {
                    @Override
                    public void execute() {
                        hasSkin = detectSkin(skinCopy.getImage());
                        skinCopy.recycle();
                    }
                });
            }
        } else {
            // A detected face counts as skin without segmentation.
            hasSkin = true;
        }
    }

    public FaceData getFaceDataForDisplay() {
        // Without a manager or with a single face the full face data is returned.
        if (faceDataManager == null || !hasMultipleFaces()) return getFaceData();
        return faceDataManager.getSelectedFaceData();
    }

    public int getSelectedFaceIndex() {
        if (faceDataManager == null || !hasMultipleFaces()) return 0;
        return faceDataManager.getSelectedIndex();
    }

    public FaceData getFaceData() {
        return faceData;
    }

    public FaceHotAreaView getHotAreaView() {
        return hotAreaView != null ? hotAreaView.get() : null;
    }

    public FaceDataManager getFaceDataManager() {
        return faceDataManager;
    }

    public boolean isFaceFlag() {
        return faceFlag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ImageStack getImageStack() {
        return imageStack;
    }

    public InterPoint getInterPoint() {
        // Computed on first use when faces exist; stays null without faces.
        if (interPoint == null) {
            if (faceData != null && faceData.getFaceCount() > 0) {
                interPoint = new InterPoint();
                interPoint.run(realBitmap, faceData);
            }
        }
        return interPoint;
    }

    /**
     * 获取原始bitmap
     *
     * @return
     */
    public NativeBitmap getOriginalBitmap() {
        // Falls back to the stack's original when the field is missing or recycled.
        return originalBitmap == null || originalBitmap.isRecycled() ? (imageStack != null ? imageStack.getOrignalRealCacheImage() : originalBitmap) : originalBitmap;
    }

    /**
     * 获取当前bitmap
     *
     * @return
     */
    public NativeBitmap getRealBitmap() {
        // Falls back to the stack's current image when the field is null; the size getters all
        // read through this.
        return realBitmap == null ? (imageStack != null ? imageStack.getCurrentRealCacheImage() : null) : realBitmap;
    }

    public float getScale() {
        return scale;
    }

    /**
     * 比例缩放高度
     *
     * @return
     */
    public int getScaledHeight() {
        // Truncated to int, e.g. 1500 * 0.512 = 768.
        return getRealBitmap() != null ? (int) (getRealBitmap().getHeight() * scale) : 0;
    }

    /**
     * 比例缩放宽度
     *
     * @return
     */
    public int getScaledWidth() {
        NativeBitmap bitmap = getRealBitmap();
        return bitmap != null ? (int) (bitmap.getWidth() * scale) : 0;
    }

    public NativeBitmap getShowBitmap() {
        return showBitmap == null ? (imageStack != null ? imageStack.getCurrentShowCacheImage() : null) : showBitmap;
    }

    public List<ImageStackModel> getStepRecords() {
        if (imageStack == null) return null;
        return imageStack.getAnalyticsStepQueue();
    }

    public ThumbnailHolder getFaceRegion() {
        if (faceRegion == null) {
            NativeBitmap original = getOriginalBitmap();
            if (original == null || original.isRecycled()) return null;
            // Built once from the original display image and kept until a new image is loaded or
            // set.
            faceRegion = ThumbnailHolder.createScaled(original.getImage(), com.renvozo.library.k.f.g_2.b(103f));
        }
        return faceRegion;
    }

    public int getImageHeight() {
        return getRealBitmap() != null ? getRealBitmap().getHeight() : 0;
    }

    public int getImageWidth() {
        return getRealBitmap() != null ? getRealBitmap().getWidth() : 0;
    }

    public boolean hasFace() {
        return (faceData != null) && (faceData.getFaceCount() > 0);
    }

    public boolean loadImage(String imagePath, LoadListener listener) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        this.imagePath = imagePath;
        // The stack is replaced and old bitmaps released before decoding, so a failed decode
        // leaves the session without an image.
        initStack();
        faceRegion = null;
        releaseBitmaps();
        realBitmap = MteImageLoader.loadImageFromFileToNativeBitmap(imagePath, PictureQualityPrefs.getPictureSize(context), true, false);
        if (realBitmap == null) {
            return false;
        }
        com.elrovio.beautyplus.ImageSizeTracker.getInstance().recordImageSize(realBitmap.getWidth(), realBitmap.getHeight());
        if (listener != null) {
            // The listener is told once right after decoding and again after the push at the end.
            listener.onLoaded();
        }
        // 根据原图尺寸计算显示比例
        int size = Math.max(realBitmap.getWidth(), realBitmap.getHeight());
        int maxSize = PictureQualityPrefs.getMaxSizeForDevice();
        if (size <= maxSize) {
            this.scale = 1.0f;
        } else {
            // Example: 4000x3000 with a limit of 2048 gives scale 0.512 and a 2048x1536 display
            // image.
            this.scale = maxSize / (float) size;
        }
        int w = getScaledWidth();
        int h = getScaledHeight();
        showBitmap = realBitmap.scale(w, h);

        // A missing or failing scaled image returns false before faces are detected or anything is
        // pushed.
        if (showBitmap == null || !com.renvozo.library.k.e.a_2.f(showBitmap.getImage())) {
            return false;
        }

        // The original is kept at display size.
        originalBitmap = showBitmap.copy();
        detectFaces();

        // Faces are detected before the push and saved after it, so the cache file is named after
        // the new position.
        boolean result = imageStack.pushCacheImage(realBitmap, showBitmap);
        saveFaceData();

        if (hasMultipleFaces()) {
            createFaceDataManager();
            needsRefresh = true;
        }
        if (listener != null) {
            listener.onLoaded();
        }
        refreshFaceView();
        return result;
    }

    public boolean canUndo() {
        return imageStack != null && imageStack.canUndo();
    }

    public boolean saveToFile(String path) {
        return BitmapFileSaver.save(realBitmap, path);
    }

    public void setFaceFlag(boolean faceModeFlag) {
        this.faceFlag = faceModeFlag;
    }

    public boolean setSourceBitmap(Bitmap bitmap) {
        initStack();
        // Unlike loadImage, the session counts as editing at once, and the scaled image is neither
        // checked nor reported to a listener.
        editing = true;
        faceRegion = null;
        releaseBitmaps();

        realBitmap = NativeBitmap.createBitmap();
        // The caller's bitmap is wrapped instead of a file being decoded.
        realBitmap.setImage(bitmap);

        int size = Math.max(realBitmap.getWidth(), realBitmap.getHeight());
        int maxSize = PictureQualityPrefs.getMaxSizeForDevice();
        if (size <= maxSize) {
            this.scale = 1.0f;
        } else {
            // As in loadImage, the divisor is the longer side.
            this.scale = maxSize / (float) size;
        }

        showBitmap = realBitmap.scale(getScaledWidth(), getScaledHeight());

        originalBitmap = showBitmap.copy();
        detectFaces();

        boolean result = imageStack.pushCacheImage(realBitmap, showBitmap);
        saveFaceData();

        if (hasMultipleFaces()) {
            createFaceDataManager();
            needsRefresh = true;
        }
        return result;
    }

    public void restoreFromStack(String inputPath, ImageStack stack) {
        if (stack == null) {
            clearCache();
            // Without a stack the image is reloaded from inputPath.
            loadImage(inputPath, null);
        } else {
            stackTag = ".BeautyMain";
            // Fields already set are kept; only missing ones are filled from the stack.
            if (imageStack == null) {
                imageStack = stack;
            }
            if (realBitmap == null) {
                realBitmap = imageStack.getCurrentRealCacheImage();
            }
            if (showBitmap == null) {
                showBitmap = imageStack.getCurrentShowCacheImage();
            }
            if (originalBitmap == null) {
                // Here the original comes from the stack's original display entry.
                originalBitmap = imageStack.getOrignalShowCacheImage();
            }

            reloadFaceData();

            if (hasMultipleFaces()) {
                if (faceDataManager == null) {
                    createFaceDataManager();
                    needsRefresh = true;
                }
                if (!faceDataManager.update(faceData, getRealBitmap().getWidth(), getRealBitmap().getHeight())) {
                    needsRefresh = true;
                }
            }

            refreshFaceView();
        }
    }

    public void pushBitmap(NativeBitmap bitmap, ImageStackModel model) {
        pushBitmapUpdate(bitmap, false, model);
    }

    public void pushBitmapUpdate(NativeBitmap bitmap, boolean updateFaces, ImageStackModel model) {
        if (imageStack == null || bitmap == null) return;
        editing = true;
        SettingPrefs.setHasImageEdit(context, 2);

        // The session takes ownership of bitmap; the old real bitmap is recycled unless it is the
        // same object, as when a crop editor changed it in place.
        if (realBitmap != null && realBitmap != bitmap) {
            realBitmap.recycle();
        }
        realBitmap = bitmap;
        if (showBitmap != null) {
            showBitmap.recycle();
        }
        showBitmap = realBitmap.scale(getScaledWidth(), getScaledHeight());
        // Faces are re-detected only on request, as crops do; otherwise the current face data is
        // saved under the new position.
        if (updateFaces) {
            detectFaces();
        }

        imageStack.pushCacheImage(realBitmap, showBitmap, model);
        saveFaceData();

        if (updateFaces && hasMultipleFaces()) {
            if (faceDataManager == null) {
                createFaceDataManager();
                needsRefresh = true;
            }
            if (!faceDataManager.update(faceData, getRealBitmap().getWidth(), getRealBitmap().getHeight())) {
                needsRefresh = true;
            }
        }

        refreshFaceView();
    }

    public boolean canRedo() {
        return imageStack != null && imageStack.canRedo();
    }

    public void setImageStack(ImageStack imageStack) {
        this.imageStack = imageStack;
    }

    public boolean saveWithRecords(String filePath) {
        String records = collectRecordText();
        boolean result = BitmapFileSaver.saveWithRecord(realBitmap, filePath, null, records);
        editing = false;
        return result;
    }

    private String collectRecordText() {
        List<StepRecord> entities = new ArrayList<>();

        List<ImageStackModel> models = getStepRecords();
        if (models != null) {
            for (ImageStackModel model : models) {
                if (model.getRecordEntities() != null) {
                    for (StepRecord step : model.getRecordEntities()) {
                        if (step == null) continue;
                        // A step is skipped when its value is 0 or its name is empty, unless it
                        // carries an extra.
                        if ((step.getValue() == 0) || TextUtils.isEmpty(step.getName())) {
                            if (step.getExtra() == null) {
                                continue;
                            }
                        }
                        entities.add(step);
                    }
                }
            }
        }

        if (!entities.isEmpty()) {
            return RecordSerializer.serialize(entities);
        }

        // Null when no step qualifies, so saveWithRecords passes null as the record text.
        return null;
    }

    public void setSelectedFaceIndex(int index) {
        if (faceDataManager != null) {
            // faceFlag is set only when a manager exists to take the selection.
            faceFlag = true;
            faceDataManager.selectFace(index);
        }
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public SparseArray<MakeupFaceData> getMakeupFaces(int rawWidth, int rawHeight) {
        if (faceDataManager == null || !hasMultipleFaces()) return null;
        return faceDataManager.getMakeupFaceData(rawWidth, rawHeight);
    }

    public void setFaceDataManager(FaceDataManager faceDataManager) {
        this.faceDataManager = faceDataManager;
    }

    public RectF computeFaceRect(FaceData faceData) {
        RectF faceBound = new RectF();
        faceBound.set(0, 0, 0, 0);
        if ((faceData != null) && (faceData.getFaceCount() > 0)) {
            // Only the first face is used; coordinates are ratios, so the bounds start inverted at
            // 1 and 0 and close in on the points.
            ArrayList<PointF> faceOutlines = faceData.getFaceLandmarkRatio(0, 2);
            float top = 1.0f, left = 1.0f, right = 0.0f, bottom = 0.0f;
            // Reads the first 118 points of that landmark set.
            for (int idx = 0; idx < 118; ++idx) {
                PointF faceOutline = faceOutlines.get(idx);
                left = Math.min(left, faceOutline.x);
                right = Math.max(right, faceOutline.x);
                top = Math.min(top, faceOutline.y);
                bottom = Math.max(bottom, faceOutline.y);
            }
            // With no face the rect stays 0,0,0,0, whose width fails the 0.2 test in
            // isFaceWideEnough.
            faceBound.set(left, top, right, bottom);
        }
        return faceBound;
    }

    public void setHotAreaView(FaceHotAreaView view) {
        hotAreaView = new WeakReference<>(view);
    }

    public void setSkinListener(SkinCheckListener listener) {
        this.skinListener = listener;
    }
}
