/*
 * Base for one-shot parameter effects that work on private copies of the session's real and
 * display bitmaps. An adjustment runs revertTempImage, processImage and then applyNewStep. The
 * first adjustment pushes a stack entry and later ones replace it while tempCached stays true, so
 * dragging a slider keeps a single step. A face step runs checkFaceParams, processFace and then
 * applyFaceStep, which pushes an entry and clears tempCached so the next adjustment starts a new
 * entry.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：参数处理特效基类（一次性处理）<br/>
 */
public abstract class BaseImageEffect<A, M> extends BaseEditor<A, M> {

    /**
     * Strength as a fraction; applyNewStep stores it times 100 in the step model and getProgress
     * rounds the same product.
     */
    protected float intensity;

    protected boolean applied = false;

    /** 调节或人脸步骤处理中 */
    private volatile boolean processing;

    public BaseImageEffect(String stackTag, int level) {
        session = PhotoEditSession.getInstance();
        NativeBitmap real = session.getRealBitmap();
        NativeBitmap show = session.getShowBitmap();
        // Without a session image the constructor returns early and leaves imageStack null, so
        // applyNewStep then returns false.
        if (real == null || show == null) {
            Debug.d(BaseImageEffect.class.getName(), ">>>real or showBottom is null ? ");
            return;
        }
        this.realBitmap = real.copy();
        this.showBitmap = show.copy();
        this.previewBitmap = showBitmap.copy();
        this.tag = stackTag;
        this.level = level;
        imageStack = new ImageStack();
        tempCached = false;
    }

    protected boolean applyNewStep(A... params) {
        if (realBitmap == null || realBitmap.isRecycled() || session == null || imageStack == null) {
            return false;
        }
        if (showBitmap != null) {
            showBitmap.recycle();
        }
        int w = session.getScaledWidth();
        int h = session.getScaledHeight();
        if (w == 0 || h == 0) {
            return false;
        }
        // The display image is rebuilt from the processed real bitmap at the session's scale, e.g.
        // 4000x3000 at scale 0.5 gives 2000x1500.
        showBitmap = realBitmap.scale(w, h);
        ArrayList<Float> values = new ArrayList<>();
        values.add(intensity * 100);
        // While a temp entry exists only the last record's value changes; otherwise a record is
        // added, and only for a nonzero intensity.
        if (tempCached) {
            if (stepRecords != null && !stepRecords.isEmpty()) {
                StepRecord last = stepRecords.get(stepRecords.size() - 1);
                last.setValue(intensity);
            }
        } else if (intensity != 0 && stepRecords != null) {
            StepRecord record = new StepRecord();
            record.setValue(intensity);
            stepRecords.add(record);
        }
        ImageStackModel model = new ImageStackModel(values);
        model.setOperaMode(1);
        if (tempCached) {
            // replace current image with temp image
            imageStack.replaceCacheImage(realBitmap, showBitmap, model);
        } else {
            // push current input
            imageStack.pushCacheImage(realBitmap, showBitmap, model);
        }
        // Marks the entry as temporary so the next adjustment replaces it instead of pushing.
        tempCached = true;
        dirty = true;

        return true;
    }

    public boolean applyFaceStep(M... params) {
        if (session.getRealBitmap() == null) return false;
        if (showBitmap != null) {
            showBitmap.recycle();
        }
        int w = session.getScaledWidth();
        int h = session.getScaledHeight();
        if (w == 0 || h == 0) {
            return false;
        }
        showBitmap = realBitmap.scale(w, h);
        // Clearing tempCached makes the next adjustment push a new entry rather than overwrite
        // this face step.
        tempCached = false;
        multiFaceActive = false;
        // The face record carries value 0 and is added only when an adjustment intensity is
        // already set.
        if (intensity != 0 && stepRecords != null) {
            StepRecord record = new StepRecord();
            record.setValue(0f);
            stepRecords.add(record);
        }
        ImageStackModel model = new ImageStackModel();
        model.setOperaMode(2);
        imageStack.pushCacheImage(realBitmap, showBitmap, model);
        dirty = true;

        return true;
    }

    public boolean revertTempImage(A... params) {
        // Swaps in the image from before the temp entry so each adjustment starts from the
        // unadjusted image instead of compounding; without a temp entry nothing changes.
        if (tempCached) {
            if (realBitmap != null) {
                realBitmap.recycle();
            }
            if (multiFaceActive) {
                realBitmap = imageStack.getMultiFaceTempCacheImage();
            } else {
                realBitmap = imageStack.getPrevRealCacheImage();
            }
        }
        return true;
    }

    /**
     * 通用调节流程
     */
    public boolean runAdjustment(A... params) {
        processing = true;
        try {
            boolean processed = revertTempImage(params);
            if (processed) {
                processed = processImage(params);
            }
            if (processed) {
                processed = applyNewStep(params);
            }
            return processed;
        } finally {
            processing = false;
        }
    }

    public boolean runFaceStep(M... params) {
        boolean processed;
        processing = true;
        try {
            processed = checkFaceParams(params);
            if (processed) {
                processed = processFace(params);
            }
            if (processed) {
                processed = applyFaceStep(params);
            }
        } finally {
            processing = false;
        }

        // Set after the finally block whatever processed holds, so a failed face step also counts
        // as applied.
        applied = true;

        return processed;
    }

    public List<ImageStackModel> getStepQueue() {
        ImageStack is = imageStack;
        if (is == null) {
            is = new ImageStack();
        }
        return is.getAnalyticsStepQueue();
    }

    public void initStack() {
        if (imageStack != null) {
            // Gives the stack its tag and level, then pushes the current real and display pair as
            // its first entry.
            imageStack.initStackData(tag, level);
            imageStack.pushCacheImage(realBitmap, showBitmap);
        }
    }

    public boolean isProcessing() {
        return processing;
    }

    /** 当前自动调节的强度（非 0 即已调节） */
    public boolean hasIntensity() {
        return intensity != 0;
    }

    /** 当前强度对应的进度条数值（0.35 为 35） */
    public int getProgress() {
        // Example: intensity 0.347 gives 34.7, rounded to 35.
        return Math.round(intensity * 100);
    }

    public boolean isApplied(){
        return applied;
    }

    protected boolean checkFaceParams(M... params) {
        return true;
    }

    /**
     * Default path points targetBitmap at the working real bitmap and defers to
     * processInBackground; overriding subclasses bypass it.
     */
    protected boolean processImage(A... params) {
        targetBitmap = realBitmap;
        return processInBackground(params);
    }

    protected boolean processFace(M... params) {
        targetBitmap = realBitmap;
        return processFrame(params);
    }
}
