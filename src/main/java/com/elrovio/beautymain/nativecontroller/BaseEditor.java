/*
 * Base class for editing tools that work on the session's image. Subclasses fill realBitmap,
 * showBitmap and targetBitmap; process runs processFrame on targetBitmap, and applyFrame commits
 * the result to PhotoEditSession as a new step with its records. Undo and redo restore earlier
 * pixels from imageStack into the existing realBitmap and showBitmap, and syncState then derives
 * dirty from the stack position. clearCache and release drop the temporary copies the editor
 * holds.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：编辑器基类。持有会话（PhotoEditSession）与工作用的图像副本：
 * realBitmap 原尺寸图、showBitmap 显示图、targetBitmap 当前处理的图。
 * A 为调节参数，M 为人脸/画笔步骤参数。
 */
public abstract class BaseEditor<A, M> {

    protected PhotoEditSession session;

    protected NativeBitmap realBitmap;
    protected NativeBitmap showBitmap;
    protected NativeBitmap previewBitmap;
    protected NativeBitmap targetBitmap;

    protected String tag;
    protected int level;
    protected ImageStack imageStack;

    /** 当前步骤可被下一次调节替换 */
    protected boolean tempCached;
    protected boolean dirty;
    protected boolean multiFaceActive;
    protected boolean autoRefresh;
    protected List<StepRecord> stepRecords = new ArrayList<>();

    /** 多人脸：切换人脸前的临时图 */
    protected ImageStack tempCache = new ImageStack();
    protected NativeBitmap tempBitmap;
    protected NativeBitmap scaledTempBitmap;
    protected boolean tempCachePending;
    protected boolean tempCacheActive;

    public FaceData getFaceData() {
        return session != null ? session.getFaceData() : null;
    }

    public InterPoint getInterPoint() {
        return session != null ? session.getInterPoint() : null;
    }

    public int getCurrentFaceIndex() {
        // Returns 0 when there is no session, which is the same index as the first face.
        return session != null ? session.getSelectedFaceIndex() : 0;
    }

    /** 会话中的图片检测到了人脸 */
    public boolean hasFace() {
        return session != null && session.hasFace();
    }

    /** 当前图：工作副本 realBitmap；只绑定了 targetBitmap 的编辑器（旋转、裁剪）返回 targetBitmap */
    public NativeBitmap getCurrentBitmap() {
        return realBitmap != null ? realBitmap : targetBitmap;
    }

    public NativeBitmap getShowBitmap() {
        return showBitmap;
    }

    public NativeBitmap getPreviewBitmap() {
        return previewBitmap;
    }

    /** 撤销一步：把栈中上一步的图写回 realBitmap/showBitmap */
    public boolean undo() {
        // Any missing piece makes the call a no-op that returns false. tempCached is cleared
        // because the restored step must not be replaced by the next adjustment.
        if (imageStack == null || realBitmap == null || showBitmap == null
                || !imageStack.undo(realBitmap, showBitmap)) {
            return false;
        }
        tempCached = false;
        syncState();
        return true;
    }

    public boolean canUndo() {
        return imageStack != null && imageStack.canUndo();
    }

    public boolean canRedo() {
        return imageStack != null && imageStack.canRedo();
    }

    /** 重做一步：把栈中下一步的图写回 realBitmap/showBitmap */
    public boolean redo() {
        if (imageStack == null || realBitmap == null || showBitmap == null
                || !imageStack.redo(realBitmap, showBitmap)) {
            return false;
        }
        tempCached = false;
        syncState();
        return true;
    }

    /** 按栈的位置更新是否已有效果（原图之后还有生效的步骤） */
    public void syncState() {
        // Dirty means at least one step after the original is in effect, so undoing back to
        // position 1 clears it.
        dirty = imageStack != null && imageStack.canUndo();
    }

    public boolean isDirty() {
        return dirty;
    }

    /** 调节：在 targetBitmap 上处理 */
    protected boolean processInBackground(A... params) {
        return false;
    }

    /** 人脸或画笔步骤：在 targetBitmap 上处理 */
    protected boolean processFrame(M... params) {
        return false;
    }

    public boolean process(M... params) {
        // Editors that never set targetBitmap process realBitmap in place.
        if (targetBitmap == null) {
            targetBitmap = realBitmap;
        }
        boolean processed = targetBitmap != null && processFrame(params);
        // The result is OR-ed in, so a failed later call never clears the dirty flag set by an
        // earlier success.
        dirty |= processed;
        return processed;
    }

    /** 收集本工具的编辑记录 */
    protected void addStepRecords(List<StepRecord> records) {
        collectRecordEntities(records);
    }

    protected void collectRecordEntities(List<StepRecord> records) {
    }

    /**
     * 把 targetBitmap（未设置时为 realBitmap）作为新的一步提交到会话。
     *
     * @param cleanOld 提交后释放本编辑器的缓存
     */
    public void applyFrame(boolean cleanOld, ImageStackModel stackModel) {
        // Uses the same fallback as process: targetBitmap when it is set, otherwise realBitmap.
        NativeBitmap result = targetBitmap != null ? targetBitmap : realBitmap;
        if (session == null || result == null || result.isRecycled()) {
            return;
        }
        if (stackModel != null) {
            // A fresh list, so that addStepRecords does not extend stepRecords itself.
            List<StepRecord> records = new ArrayList<>(stepRecords);
            addStepRecords(records);
            stackModel.setRecordEntities(records);
        }
        // The session receives a copy made here rather than result itself, which stays with this
        // editor.
        session.pushBitmapUpdate(result.copy(), false, stackModel);
        if (cleanOld) {
            clearCache();
        }
    }

    private boolean released;

    /** 工具关闭：释放缓存；isFinished 为 true 时编辑器不再使用 */
    public void release(boolean isFinished) {
        clearCache();
        // Once true, released stays true; release(false) only frees the caches.
        released |= isFinished;
    }

    public boolean isReleased() {
        return released;
    }

    /** 释放本编辑器持有的副本 */
    public void clearCache() {
        // previewBitmap may be the same object as realBitmap, so it is recycled only when it is
        // separate, which keeps the working image alive.
        if (previewBitmap != null && previewBitmap != realBitmap) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        if (tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        if (scaledTempBitmap != null) {
            scaledTempBitmap.recycle();
            scaledTempBitmap = null;
        }
        // The flags are reset so that no pending temp-cache work refers to the recycled bitmaps.
        tempCached = false;
        tempCacheActive = false;
        tempCachePending = false;
    }
}
