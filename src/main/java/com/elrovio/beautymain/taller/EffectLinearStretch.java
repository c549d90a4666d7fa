/*
 * Holds a picture with one band of rows that can be stretched, and draws it centred in the
 * preview. It draws either the committed image with the pending stretch applied or, while
 * comparing, the image first set. setStretchRange picks the band. stretchTo sets the pending
 * amount within limits and reports the band's rectangle on screen and any reached limit to the
 * listener. commit writes the pending amount into a new bitmap, records it as height fractions and
 * widens the band to cover the stretched rows. The same three-slice drawing serves both the
 * preview and stretchBitmap.
 */
package com.elrovio.beautymain.taller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 局部拉伸效果：把图像中 [top, bottom) 行的区域在竖直方向拉长，上下两部分保持原样。
 * 预览中图像居中绘制；拉伸量受最大高度限制，到达上限时通知监听者。commit 把当前拉伸写入新图，
 * 之后的拉伸在新图上继续。
 */
public class EffectLinearStretch implements CompoundEffectPreview.Effect {

    public interface StretchListener {
        /** 开始一次新的拖动时，请监听者把上次的拉伸量重新设回 */
        void onRestoreStretch(EffectLinearStretch effect);

        /** 拉伸区域在预览中的位置改变；currentBottom 为随下边缘移动的线的序号 */
        void onStretchBoundsChanged(EffectLinearStretch effect, Rect tempRect, int currentBottom);

        /** 拉伸到达上限，currentHeight 为此时的拉伸量（像素） */
        void onReachLimit(EffectLinearStretch effect, float currentHeight);
    }

    public static class InvalidStretchParameterException extends Exception {
        public InvalidStretchParameterException(String message) {
            super(message);
        }
    }

    private final CompoundEffectPreview preview;
    private final int boundCount;
    /**
     * Multiple of the band's height that the band may reach, so the extra height allowed is (ratio
     * - 1) times the band height.
     */
    private final int maxStretchRatio;
    private final int movingBound;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect boundsRect = new Rect();

    private StretchListener stretchListener;
    private Bitmap original;    // 设置进来的图，对比时显示
    private Bitmap current;     // 已提交拉伸的图
    private int top;
    private int bottom;
    private float stretch;      // 未提交的拉伸量
    /**
     * Height the stretched image may not exceed; zero or less means only the ratio limit applies.
     */
    private int maxHeight;
    private boolean stretching;
    private boolean showOriginal;

    /**
     * Fractions of the height before the last successful commit, as recorded by that commit; reset
     * sets them back to zero.
     */
    private float topPosition;
    private float bottomPosition;
    private float stretchHeight;

    /**
     * @param boundCount      拉伸边界线的条数
     * @param maxStretchRatio 区域最多拉到原高度的倍数
     * @param movingBound     随拉伸区域下边缘移动的线的序号
     */
    public EffectLinearStretch(CompoundEffectPreview preview, int boundCount, int maxStretchRatio, int movingBound) {
        this.preview = preview;
        this.boundCount = boundCount;
        this.maxStretchRatio = maxStretchRatio;
        this.movingBound = movingBound;
    }

    public void setStretchListener(StretchListener listener) {
        stretchListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setBitmap(Bitmap bitmap) {
        // Recycles only a committed copy made by this object, never the original or the incoming
        // bitmap; any committed stretch is dropped.
        if (current != null && current != original && current != bitmap) {
            current.recycle();
        }
        original = bitmap;
        current = bitmap;
        stretch = 0;
    }

    public Bitmap getBitmap() {
        return current;
    }

    /** 清除拉伸区域与未提交的拉伸 */
    public void reset() {
        top = 0;
        bottom = 0;
        stretch = 0;
        stretching = false;
        topPosition = 0;
        bottomPosition = 0;
        stretchHeight = 0;
    }

    public void refresh() {
        if (preview != null) {
            preview.invalidate();
        }
    }

    public void release() {
        // The original is left for its owner to recycle.
        if (current != null && current != original) {
            current.recycle();
        }
        current = null;
        original = null;
    }

    public void setStretchRange(int top, int bottom) throws InvalidStretchParameterException {
        if (current == null) {
            throw new InvalidStretchParameterException("no bitmap");
        }
        // The band must lie within the committed image's rows and hold at least one row; setting
        // it clears any pending stretch.
        if (top < 0 || bottom > current.getHeight() || bottom <= top) {
            throw new InvalidStretchParameterException("range " + top + ".." + bottom + " outside 0.." + current.getHeight());
        }
        this.top = top;
        this.bottom = bottom;
        stretch = 0;
        refresh();
    }

    public void beginStretch() {
        stretching = true;
        if (stretchListener != null) {
            stretchListener.onRestoreStretch(this);
        }
    }

    public void endStretch() {
        stretching = false;
    }

    public boolean isStretching() {
        return stretching;
    }

    /**
     * 把区域拉伸 value 像素（相对已提交的图）。超过最大高度或倍数时取上限，并通知监听者。
     */
    public void stretchTo(float value) {
        if (current == null || bottom <= top) {
            return;
        }
        float target = Math.max(0f, value);
        // Example: a 200-row band with ratio 3 allows 400, and maxHeight 1500 over a 1200-row
        // image allows 300, so the limit is 300; a request of 350 is cut to 300 and reported as
        // reaching the limit.
        float limit = (bottom - top) * (float) (maxStretchRatio - 1);
        if (maxHeight > 0) {
            limit = Math.min(limit, maxHeight - current.getHeight());
        }
        // A negative limit, which occurs when the image is already taller than maxHeight, becomes
        // zero.
        limit = Math.max(0f, limit);
        boolean reached = false;
        if (target >= limit) {
            target = limit;
            // A zero request against a zero limit is not reported as reaching it.
            reached = value > 0;
        }
        stretch = target;
        if (stretchListener != null) {
            if (preview != null) {
                // Builds the band's rectangle in preview coordinates, with the image centred
                // vertically at its stretched height; the bottom edge moves with the stretch.
                int height = current.getHeight() + getStretchOffset();
                int imageTop = (preview.getHeight() - height) / 2;
                int imageLeft = (preview.getWidth() - current.getWidth()) / 2;
                boundsRect.set(imageLeft, imageTop + top, imageLeft + current.getWidth(), imageTop + bottom + getStretchOffset());
                // The listener hears of bounds changes only when movingBound names an existing
                // line.
                if (movingBound < boundCount) {
                    stretchListener.onStretchBoundsChanged(this, boundsRect, movingBound);
                }
            }
            if (reached) {
                stretchListener.onReachLimit(this, target);
            }
        }
        refresh();
    }

    public int getStretchOffset() {
        // Pending stretch rounded to whole pixels; drawing, commit and the limit checks all use
        // this rounded value.
        return Math.round(stretch);
    }

    /** 没有再拉伸的空间 */
    public boolean isReachLimit() {
        return current != null && maxHeight > 0 && current.getHeight() + getStretchOffset() >= maxHeight;
    }

    /** 预览中图像的下边缘 */
    public int getMaxBottom() {
        int height = current == null ? 0 : current.getHeight() + getStretchOffset();
        int previewHeight = preview == null ? height : preview.getHeight();
        // The image is centred, so its bottom sits half its height below the centre of the
        // preview.
        return (previewHeight + height) / 2;
    }

    public boolean hasStretch() {
        // True when a commit has produced a new bitmap or a stretch is pending.
        return (current != null && current != original) || getStretchOffset() > 0;
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    /**
     * 把当前拉伸写入新图。提交的区域与拉伸量以提交前图高的比例记下（getTopPosition 等），
     * 以便在原尺寸的图上做同样的拉伸。
     */
    public boolean commit() {
        int amount = getStretchOffset();
        if (current == null || current.isRecycled() || amount <= 0 || bottom <= top) {
            return false;
        }
        float height = current.getHeight();
        // Example: height 1000, band 300..500 and amount 100 record 0.3, 0.5 and 0.1; the new
        // image has 1100 rows and the band becomes 300..600.
        topPosition = top / height;
        bottomPosition = bottom / height;
        stretchHeight = amount / height;
        Bitmap stretched = stretchBitmap(current, top, bottom, amount);
        // The original is kept for comparison, and only intermediate copies are recycled.
        if (current != original) {
            current.recycle();
        }
        current = stretched;
        bottom += amount;
        stretch = 0;
        return true;
    }

    public float getTopPosition() {
        return topPosition;
    }

    public float getBottomPosition() {
        return bottomPosition;
    }

    public float getStretchHeight() {
        return stretchHeight;
    }

    @Override
    public void draw(Canvas canvas, CompoundEffectPreview preview) {
        Bitmap bitmap = showOriginal ? original : current;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // Comparison shows the original without the pending stretch.
        int amount = showOriginal ? 0 : getStretchOffset();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float left = (preview.getWidth() - width) / 2f;
        float imageTop = (preview.getHeight() - (height + amount)) / 2f;
        // Without a pending stretch, or with a band that does not fit this bitmap, the image is
        // drawn unscaled.
        if (amount <= 0 || bottom <= top || bottom > height) {
            canvas.drawBitmap(bitmap, left, imageTop, paint);
            return;
        }
        drawParts(canvas, bitmap, top, bottom, amount, left, imageTop, paint);
    }

    private static void drawParts(Canvas canvas, Bitmap bitmap, int top, int bottom, int amount,
                                  float left, float imageTop, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rows above the band are drawn unchanged.
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, top),
                new RectF(left, imageTop, left + width, imageTop + top), paint);
        // The band's rows are scaled from bottom - top rows tall to bottom - top + amount rows
        // tall.
        canvas.drawBitmap(bitmap, new Rect(0, top, width, bottom),
                new RectF(left, imageTop + top, left + width, imageTop + bottom + amount), paint);
        // Rows below the band are drawn unscaled, moved down by amount.
        canvas.drawBitmap(bitmap, new Rect(0, bottom, width, height),
                new RectF(left, imageTop + bottom + amount, left + width, imageTop + height + amount), paint);
    }

    /**
     * 返回一张新图：src 的 [top, bottom) 行拉高 amount 像素，其余行不变。
     */
    public static Bitmap stretchBitmap(Bitmap src, int top, int bottom, int amount) {
        // The output is always ARGB_8888 and belongs to the caller; the source is neither changed
        // nor recycled.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight() + amount, Bitmap.Config.ARGB_8888);
        drawParts(new Canvas(out), src, top, bottom, amount, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
