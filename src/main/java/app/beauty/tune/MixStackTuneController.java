/*
 * Drives a mixed undo/redo stack whose steps are either native bitmap results or OpenGL scrawl
 * steps, together with a slider preview. A round starts in startTune or startScrawlTune: a base
 * bitmap is captured, rendered back from GL when the last step is a GL step, and copied into a
 * preview bitmap that the subclass fills at full strength through applyPreview. setProgress then
 * passes the slider value to the mix group. commitTune pushes the rendered frame as a new native
 * step when tuned; otherwise it, like finishTune, restores the display from the last native
 * bitmap. undo and redo walk the stack and move step records, and most paths end in resetPreviews,
 * which frees both preview bitmaps and clears the round's flags.
 */
package app.beauty.tune;

import android.content.Context;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.MixImageStack;
import com.elrovio.beautymain.nativecontroller.MixImageStackModel;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.opengl.TouchPoint;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.beautymain.tune.ProgressMixTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;

/**
 * 复合操作的控制器，包含native操作记录与OpenGL操作记录的联合管理。
 */
public abstract class MixStackTuneController extends ScrawlTuneController {

    protected ProgressMixTuneGroup mixTuneGroup;
    protected MixImageStack mixImageStack;
    /**
     * Last slider value; commitTune stores it multiplied by 100.
     */
    protected float progress;
    /**
     * True when the last setProgress value was nonzero, or when keepTuned carries an earlier
     * nonzero value over.
     */
    private boolean tuned = false;
    private boolean lastTuned = false;
    /**
     * Set by startScrawlTune from tuned, so a slider change made before scrawling survives the
     * setProgress call that follows.
     */
    private boolean keepTuned = false;
    /**
     * Set by startScrawlTune; makes refreshPreview reload the texture even when the current step
     * is the original.
     */
    private boolean scrawled = false;
    /**
     * The base bitmap was rendered from GL and loaded as texture, so restoring must reload the
     * texture from a native bitmap.
     */
    private boolean hasGlPreview = false;

    /**
     * Both preview bitmaps belong to this controller and are recycled in resetPreviews and
     * setCompareMode.
     */
    private NativeBitmap baseBitmap;
    private NativeBitmap previewBitmap;

    public MixStackTuneController(Context context, AbsBaseScrawlGroup baseGroup, MTGLSurfaceView glSurfaceView, UpShowView upShowView) {
        super(context, baseGroup, glSurfaceView, upShowView);
        // Fails fast, because the mix group's progress and preview calls are needed throughout.
        if (!(baseGroup instanceof ProgressMixTuneGroup)) {
            throw new ClassCastException("baseScrawlGroup must be a AbsAutoProgressMixGroup");
        }
        mixTuneGroup = (ProgressMixTuneGroup) baseGroup;
        // The stack starts from the session bitmap and shares the group's OpenGL stack, so GL
        // steps and native steps sit in one history.
        mixImageStack = new MixImageStack(currentBitmap);
        mixImageStack.setOpenGLStack(baseGroup.getOpenGLStack());
    }

    /**
     * Subclasses write their effect into previewBitmap; this class always passes 1.0f and uses
     * setProgress for the slider level.
     */
    protected abstract void applyPreview(NativeBitmap previewBitmap, float progress);

    /**
     * 清除旧的Preview缓存，每一轮操作需要重新载入。
     */
    private void resetPreviews() {
        // Each bitmap is nulled after recycle, so a second call is harmless and hasPreviewBitmaps
        // then reports false.
        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        tuned = false;
        keepTuned = false;
        scrawled = false;
        hasGlPreview = false;
    }

    /**
     * 用最后一步native结果刷新显示
     */
    private void restoreLastStep() {
        // The bitmap from getLastNativeBitmap is recycled at the end, after displayBitmap and
        // setImage have used it.
        NativeBitmap lastBitmap = mixImageStack.getLastNativeBitmap();
        displayBitmap(lastBitmap);
        mixTuneGroup.setPreviewMode(false);
        mixTuneGroup.setImage(lastBitmap.getImage(), true);
        // If the top step is a GL scrawl, its result is shown; otherwise the native result is
        // shown.
        if (mixImageStack.isLastStepOpenGL()) {
            mixTuneGroup.showGLResult();
        } else {
            mixTuneGroup.showNativeResult();
        }
        glSurfaceView.requestRender();
        lastBitmap.recycle();
    }

    /**
     * 用最后一步native结果重新载入纹理并刷新显示
     */
    private void restoreLastGlStep() {
        // Unlike restoreLastStep, first reloads the renderer texture from the last native bitmap,
        // because a GL preview round left its rendered base in the texture.
        NativeBitmap lastBitmap = mixImageStack.getLastNativeBitmap();
        glRenderer.updateTexture(lastBitmap.getImage(), true);
        mixTuneGroup.requestDraw();
        displayBitmap(lastBitmap);
        mixTuneGroup.setPreviewMode(false);
        mixTuneGroup.setImage(lastBitmap.getImage(), true);
        if (mixImageStack.isLastStepOpenGL()) {
            mixTuneGroup.showGLResult();
        } else {
            mixTuneGroup.showNativeResult();
        }
        glSurfaceView.requestRender();
        lastBitmap.recycle();
    }

    /**
     * 退出功能时释放预览图与操作栈中的图
     */
    public void releaseStack() {
        // Frees the current round's bitmaps first, then the images kept in the stack.
        resetPreviews();
        mixImageStack.release();
    }

    /**
     * 检查是否可继续重做操作
     */
    public boolean canRedo() {
        return mixImageStack.canRedo();
    }

    public List<ImageStackModel> getNativeStepQueue() {
        return mixImageStack.getNativeAnalyticsStepQueue();
    }

    // 1: native only, 2: OpenGL only or none, 3: both
    public int getTuneMode() {
        // Example: one GL step and one native step while the native stack is still original and
        // tuned is false give isGl true and isNative false, so 2.
        List<MixImageStackModel> list = mixImageStack.getMixStepList();
        boolean isNative = false;
        boolean isGl = false;
        if (list != null && !list.isEmpty()) {
            for (MixImageStackModel model : list) {
                if (model.isGLStep()) {
                    isGl = true;
                } else {
                    // A native step only counts once the native stack has left its original or the
                    // slider is active.
                    if (!mixImageStack.isNativeStackOri() || tuned) {
                        isNative = true;
                    }
                }
            }
        }
        if (isNative && isGl) {
            return 3;
        } else if (isNative) {
            return 1;
        } else {
            return 2;
        }
    }

    public void refreshPreview() {
        // Reloads only when there is something beyond the original to show, either a non-original
        // step or a scrawl round.
        if (!mixImageStack.isCurrentStepOri() || scrawled) {
            if (glRenderer != null && currentBitmap != null) {
                glRenderer.updateTexture(currentBitmap.getImage(), true);
            }
            if (mixTuneGroup != null) {
                mixTuneGroup.requestDraw();
            }
        }
    }

    public boolean isTuned() {
        return tuned;
    }

    public boolean isLastStepGl() {
        return mixImageStack.isLastStepOpenGL();
    }

    public boolean isNativeStackOriginal() {
        return mixImageStack.isNativeStackOri();
    }

    public boolean hasPreviewBitmaps() {
        return baseBitmap != null && previewBitmap != null;
    }

    public boolean isOpenGLStackModified() {
        return !mixImageStack.isOpenGLStackOri();
    }

    public void redo() {
        NativeBitmap temp;
        // A GL redo just moves the stack pointer, and the group then shows whichever kind of
        // result is now on top.
        if (mixImageStack.isNextStepOpenGL()) {
            mixImageStack.openGLRedo();
            if (mixImageStack.isLastStepOpenGL()) {
                mixTuneGroup.showGLResult();
            } else {
                mixTuneGroup.showNativeResult();
            }
        } else {
            temp = NativeBitmap.createBitmap();
            // If the stack cannot fill temp, the session bitmap copy is shown instead; the fresh
            // bitmap is recycled first so it is not leaked.
            if (!mixImageStack.nativeRedo(temp) && currentBitmap != null) {
                temp.recycle();
                temp = currentBitmap.copy();
            }
            // Moves the first pending redo record back onto the applied records.
            if (redoEntities != null && !redoEntities.isEmpty()) {
                StepRecord tempRecord = redoEntities.get(0);
                recordEntities.add(tempRecord);
                redoEntities.remove(tempRecord);
            }
            applyBitmap2(temp);
            if (mixImageStack.isLastStepOpenGL()) {
                mixTuneGroup.showGLResult();
            }
            // applyBitmap2 has already loaded temp into texture and display, so it can be freed
            // here.
            temp.recycle();
        }
        // Either branch ends the preview round, so a following startTune captures a fresh base.
        resetPreviews();
        glSurfaceView.requestRender();
    }

    public void startTune(float progress) {
        disableTouch();
        // When the top step is GL, the current frame is rendered into the base and loaded back as
        // texture, so the preview starts from what is on screen; otherwise the last native bitmap
        // is the base.
        if (mixImageStack.isLastStepOpenGL()) {
            // render the GL result into the base bitmap
            baseBitmap = NativeBitmap.createBitmap();
            // Blocks on the GL draw, so startTune must not run on the UI thread.
            applyBitmap(baseBitmap);
            glRenderer.updateTexture(baseBitmap.getImage(), true);
            mixTuneGroup.requestDraw();
            hasGlPreview = true;
        } else {
            baseBitmap = mixImageStack.getLastNativeBitmap();
        }
        // The copy receives the full effect; preview mode and setImage install it in the mix
        // group, and setProgress then sets the level.
        previewBitmap = baseBitmap.copy();
        applyPreview(previewBitmap, 1.0f);
        scrawlGroup.setPreviewMode(true);
        mixTuneGroup.setImage(previewBitmap.getImage(), false);
        setProgress(progress);
    }

    public void setCompareMode(boolean isNowCompareMode) {
        // Entering compare mode recycles any old preview pair before building a new one from the
        // last native bitmap, and sets originalShown, which isScrawlAllowed requires.
        if (isNowCompareMode) {
            disableTouch();
            scrawlGroup.prepare(context);
            if (baseBitmap != null) {
                baseBitmap.recycle();
            }
            if (previewBitmap != null) {
                previewBitmap.recycle();
            }
            baseBitmap = mixImageStack.getLastNativeBitmap();
            previewBitmap = baseBitmap.copy();
            applyPreview(previewBitmap, 1.0f);
            scrawlGroup.setPreviewMode(true);
            scrawlGroup.setImage(previewBitmap.getImage(), true);
            glSurfaceView.requestRender();
            originalShown = true;
        } else {
            // Leaving compare mode shows the session's original bitmap; resetToOriginal also sets
            // originalShown.
            resetToOriginal();
        }
    }

    protected void startScrawlTune(float progress) {
        disableTouch();
        // render the GL result into the base bitmap
        baseBitmap = NativeBitmap.createBitmap();
        applyBitmap(baseBitmap);
        glRenderer.updateTexture(baseBitmap.getImage(), true);
        mixTuneGroup.requestDraw();
        hasGlPreview = true;
        scrawled = true;
        // Example: tuned true after a slider at 0.5, then setProgress(0) below sets tuned false,
        // but keepTuned now true makes it true again.
        keepTuned |= tuned;

        previewBitmap = baseBitmap.copy();
        applyPreview(previewBitmap, 1.0f);
        mixTuneGroup.setPreviewMode(true);
        mixTuneGroup.setImage(previewBitmap.getImage(), false);
        setProgress(progress);
    }

    public void setProgress(float value) {
        progress = value;
        mixTuneGroup.setProgress(value);
        glSurfaceView.requestRender();
        // Example: 0.4 gives tuned true; 0 gives false unless keepTuned is set.
        tuned = value != 0;
        lastTuned = tuned;
        if (keepTuned) {
            tuned |= keepTuned;
        }
    }

    @Override
    public boolean isChanged() {
        return !mixImageStack.isCurrentStepOri() || tuned;
    }

    @Override
    public void showOriginal() {
        // The texture may hold a later step or a GL-rendered base, so it is reset to the session
        // bitmap before the original is shown.
        if (!mixImageStack.isNativeStackOri() || hasGlPreview) {
            if (currentBitmap != null) {
                glRenderer.updateTexture(currentBitmap.getImage(), true);
            }
        }
        super.showOriginal();
    }

    @Override
    public void showRedraw() {
        // A modified native stack is shown from its last bitmap; otherwise a GL preview round
        // shows its rendered base; with neither, the texture is left as is.
        if (!mixImageStack.isNativeStackOri()) {
            NativeBitmap lastBitmap = mixImageStack.getLastNativeBitmap();
            glRenderer.updateTexture(lastBitmap.getImage(), true);
            lastBitmap.recycle();
        } else if (hasGlPreview) {
            glRenderer.updateTexture(baseBitmap.getImage(), true);
        }
        super.showRedraw();
    }

    /**
     * 检查是否可撤销该操作
     */
    @Override
    public boolean canUndo() {
        return mixImageStack.canUndo();
    }

    @Override
    protected boolean isScrawlAllowed() {
        // Example: with originalShown true, the top step native and an eraser mode selected, the
        // result is false, so erasing only works over a GL step.
        return originalShown && (mixImageStack.isLastStepOpenGL() || !AbsBaseScrawlGroup.ScrawlMode.isEraser(scrawlMode));
    }

    @Override
    public void undo() {
        NativeBitmap temp;
        // Mirrors redo: a GL undo only moves the stack pointer, and a native undo reloads a bitmap
        // and falls back to a session copy.
        if (mixImageStack.isLastStepOpenGL()) {
            mixImageStack.openGLUndo();
            if (mixImageStack.isLastStepOpenGL()) {
                mixTuneGroup.showGLResult();
            } else {
                mixTuneGroup.showNativeResult();
            }
        } else {
            temp = NativeBitmap.createBitmap();
            if (!mixImageStack.nativeUndo(temp) && currentBitmap != null) {
                temp.recycle();
                temp = currentBitmap.copy();
            }
            // The last applied record moves to the redo list so redo can restore it.
            if (recordEntities != null && !recordEntities.isEmpty()) {
                StepRecord tempRecord = recordEntities.get(recordEntities.size() - 1);
                redoEntities.add(tempRecord);
                recordEntities.remove(tempRecord);
            }
            applyBitmap2(temp);
            if (mixImageStack.isLastStepOpenGL()) {
                mixTuneGroup.showGLResult();
            }
            temp.recycle();
        }
        resetPreviews();
        glSurfaceView.requestRender();
    }

    public void finishTune() {
        enableTouch();
        // A GL preview round left a rendered base in the texture, so the texture must be reloaded
        // from native data first.
        if (hasGlPreview) {
            restoreLastGlStep();
        } else {
            restoreLastStep();
        }
        resetPreviews();
    }

    public void commitTune() {
        enableTouch();
        // The frame is rendered into dstBitmap, which blocks like applyBitmap, and pushed as a
        // native step holding progress times 100, e.g. 0.35 gives 35.0.
        if (tuned) {
            NativeBitmap dstBitmap = NativeBitmap.createBitmap();
            applyBitmap(dstBitmap);
            ArrayList<Float> list = new ArrayList<>();
            list.add(progress * 100);
            mixImageStack.addNativeStep(dstBitmap, new ImageStackModel(null, list));
            applyBitmap2(dstBitmap);
            glSurfaceView.requestRender();
            // When tuned comes only from keepTuned with progress 0, a step is pushed but no slider
            // record is added.
            if (progress != 0) {
                StepRecord stepRecord = new StepRecord();
                stepRecord.setSliderValue(progress);
                recordEntities.add(stepRecord);
            }
        } else if (hasGlPreview) {
            restoreLastGlStep();
        } else {
            restoreLastStep();
        }
    }

    @Override
    protected void beginScrawl(TouchPoint touchPoint) {
        // Entering scrawl ends any slider round; the native-base flag tells the group whether the
        // stroke starts over the native result or the GL result.
        mixTuneGroup.setShowMode(BaseTuneGroup.ShowMode.SHOW_SCRAWL);
        resetPreviews();
        if (mixImageStack.isLastStepOpenGL()) {
            mixTuneGroup.setNativeBase(false);
        } else {
            mixTuneGroup.setNativeBase(true);
        }
        // A GL step is pushed before the touch is handled, and since the show mode is already
        // SHOW_SCRAWL, handleScrawlTouch goes straight to updateTouch.
        addScrawlStep(scrawlMode);
        handleScrawlTouch(touchPoint);
    }

    /**
     * Leaves ownership with the caller; undo and redo recycle their bitmap right after this call.
     */
    private void applyBitmap2(NativeBitmap nativeBitmap) {
        glRenderer.updateTexture(nativeBitmap.getImage(), true);
        mixTuneGroup.requestDraw();
        displayBitmap(nativeBitmap);
        mixTuneGroup.setPreviewMode(false);
        mixTuneGroup.setImage(nativeBitmap.getImage(), true);
    }

    /**
     * 填充页面报表
     * @param tune_slider_number 滑块值
     * @param function 功能名
     */
    public void fillTuneReport(Map<String, String> map, int tune_slider_number, String function) {
        String tune_slider = "";
        String tune_mode = "";
        List<MixImageStackModel> list = mixImageStack.getMixStepList();
        boolean isNative = false;
        boolean isGl = false;
        // Classifies steps exactly as getTuneMode does, so the report and the mode number agree.
        if (list != null && !list.isEmpty()) {
            for (MixImageStackModel model : list) {
                if (model.isGLStep()) {
                    isGl = true;
                } else {
                    if (!mixImageStack.isNativeStackOri() || tuned) {
                        isNative = true;
                    }
                }
            }
        }
        // Native work reports the passed slider number; GL-only work reports the fixed no-slider
        // text.
        if (isNative) {
            if (isGl) {
                tune_slider = tune_slider_number + "";
                tune_mode = "自动+手动";

            } else {
                tune_slider = tune_slider_number + "";
                tune_mode = "自动";
            }
        } else {
            if (isGl) {
                tune_mode = "手动";
            }
            tune_slider = "否";
        }

        // With neither kind found the mode stays empty and is replaced by the unused text; both
        // branches write the same two keys built from the function name.
        if (TextUtils.isEmpty(tune_mode)) {
            tune_mode = "未使用";
            tune_slider = "否";
            map.put(function + "模式", tune_mode);
            map.put(function + "滑杆值", tune_slider);
        } else {
            map.put(function + "模式", tune_mode);
            map.put(function + "滑杆值", tune_slider);
        }
    }

    public void restoreProgress(float progress) {
        disableTouch();
        // Only acts while a preview pair exists; otherwise the call does nothing except disable
        // touch.
        if (baseBitmap != null && previewBitmap != null) {

            // A committed native step from this round is taken off the stack so the round can be
            // resumed from its base.
            if (tuned && !mixImageStack.isLastStepOpenGL()) {
                mixImageStack.nativeUndo();
            }

            glRenderer.updateTexture(baseBitmap.getImage(), true);
            mixTuneGroup.requestDraw();
            mixTuneGroup.setPreviewMode(true);
            mixTuneGroup.setImage(previewBitmap.getImage(), true);
            // The saved preview is reinstalled and the given value is applied again, which sets
            // tuned anew.
            setProgress(progress);
        }
    }

    private void addScrawlStep(AbsBaseScrawlGroup.ScrawlMode scrawlMode) {
        mixImageStack.addOpenGLStep(scrawlMode);
    }

}
