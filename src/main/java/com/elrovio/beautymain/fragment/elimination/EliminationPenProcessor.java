/*
 * Applies elimination-pen strokes for the fragment on top of BaseImageEffect with a 10-entry
 * cache. processFace uses the mask in params[0] either to blend the session's original image back
 * in (mode -1) or to run eliminatePen on the current bitmap. It also exposes the original and
 * result images, undo/redo over imageStack, and commitModel.
 */
package com.elrovio.beautymain.fragment.elimination;

import android.graphics.Bitmap;

import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.renvozo.core.processor.MteEliminatePenProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;

public class EliminationPenProcessor extends BaseImageEffect<Void, Bitmap> {
    /**
     * Set before each stroke; processFace reads it to pick the branch.
     */
    public void setMode(int tmp) {
        mode = tmp;
    }

    private int mode;
    private static final String ELIMINATION_TAG = ".Elimination";

    EliminationPenProcessor() {
        super(ELIMINATION_TAG, MAX_CACHE_SIZE);
    }

    private static final int MAX_CACHE_SIZE = 10;

    @Override
    protected boolean processImage(Void... params) {
        return false;
    }

    @Override
    protected boolean processFace(Bitmap... params) {
        if (mode == -1) {
            // The original image is scaled to the current bitmap's size and blended in through the
            // mask at weight 1.0, and the scaled copy is recycled; any exception makes the stroke
            // report false.
            try {
                NativeBitmap nb = getNativeImage().scale(getCurrentBitmap().getWidth(), getCurrentBitmap().getHeight());
                MixingUtil.mixingWidthMask(nb, getCurrentBitmap(), params[0], 1.0f);
                nb.recycle();
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return MteEliminatePenProcessor.eliminatePen(getCurrentBitmap(), params[0]);
        }
    }

    /** 本工具打开前的图（会话原尺寸图），对比时显示 */
    public NativeBitmap getNativeImage() {
        return session != null ? session.getRealBitmap() : null;
    }

    /** 当前处理结果 */
    public NativeBitmap getResultNativeImage() {
        return realBitmap;
    }

    /** 编辑栈里有已生效的步骤 */
    public boolean isModified() {
        // Same test as canUndo: any undoable step counts as a modification.
        return imageStack != null && imageStack.canUndo();
    }

    public boolean canUndo() {
        return imageStack != null && imageStack.canUndo();
    }

    public boolean canRedo() {
        return imageStack != null && imageStack.canRedo();
    }

    public boolean undo() {
        return imageStack != null && imageStack.undo(realBitmap, showBitmap);
    }

    public boolean redo() {
        return imageStack != null && imageStack.redo(realBitmap, showBitmap);
    }

    /** 把当前结果作为一步提交到会话 */
    public void commitModel(boolean cleanOld, ImageStackModel stackModel) {
        // The current result becomes the target before applyFrame commits it.
        targetBitmap = realBitmap;
        applyFrame(cleanOld, stackModel);
    }
}
