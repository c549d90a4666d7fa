/*
 * Replays on the full-size image the stretches committed in the preview. Each TallerProcessorData
 * holds a region and an amount as fractions of the image height before that step. processFrame
 * turns these into rows of the current image and stretches it with
 * EffectLinearStretch.stretchBitmap, one step after another, so each step sees the height left by
 * the step before. reset steps back with undo while undo succeeds, and cancel releases the editing
 * session.
 */
package com.elrovio.beautymain.nativecontroller;

import android.graphics.Bitmap;

import com.elrovio.beautymain.taller.EffectLinearStretch;

/**
 * 增高：在原尺寸的图上重做预览中提交的局部拉伸。每一步的区域与拉伸量是相对拉伸前图高的比例，
 * 所以与预览的缩放无关。
 */
public class TallerProcessor extends BaseImageEffect<Float, TallerProcessor.TallerProcessorData> {

    private static final String DIR_NAME = ".Taller";
    private static final int MAX_LEVEL = 5;

    public TallerProcessor() {
        super(DIR_NAME, MAX_LEVEL);
        initStack();
    }

    @Override
    protected boolean processFrame(TallerProcessorData... params) {
        if (targetBitmap == null || targetBitmap.getImage() == null || params == null) {
            return false;
        }
        boolean processed = false;
        for (TallerProcessorData data : params) {
            Bitmap image = targetBitmap.getImage();
            int height = image.getHeight();
            // Example: height 1000 with fractions 0.3, 0.5 and 0.1 gives rows 300 to 500 stretched
            // by 100, so the next step starts from a height of 1100.
            int top = Math.round(data.top * height);
            int bottom = Math.min(height, Math.round(data.bottom * height));
            int amount = Math.round(data.stretchHeight * height);
            // Steps with no stretch or an empty region are skipped; the method returns true only
            // if at least one step was applied.
            if (amount <= 0 || bottom <= top) {
                continue;
            }
            Bitmap stretched = EffectLinearStretch.stretchBitmap(image, top, bottom, amount);
            targetBitmap.setImage(stretched);
            stretched.recycle();
            processed = true;
        }
        return processed;
    }

    /** 撤销全部拉伸，回到打开时的图 */
    public void reset() {
        while (canUndo()) {
            // Stops when undo fails, so the loop cannot spin while canUndo stays true.
            if (!undo()) {
                break;
            }
        }
    }

    /** 放弃本次编辑 */
    public void cancel() {
        release(true);
    }

    /**
     * 一步拉伸：区域上下边与拉伸量，均为拉伸前图高的比例。
     */
    public static class TallerProcessorData {
        final float top;
        final float bottom;
        final float stretchHeight;

        public TallerProcessorData(float top, float bottom, float stretchHeight) {
            this.top = top;
            this.bottom = bottom;
            this.stretchHeight = stretchHeight;
        }
    }
}
