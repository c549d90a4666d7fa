/*
 * Draws an image layer on top of the superclass's base image, through the display matrix. It shows
 * the first of these that applies: a running reveal animation, a running bling over the dark
 * waiting image, the dark waiting image on its own, or the effect bitmap at filterAlpha.
 * setBlurDarkBitmap starts the waiting state. setFilterBitmap ends it, either through the reveal
 * controller or at once. notifyFilterShown clears the dark image and runs the shown callback.
 * pause and release set a flag that keeps new animations from starting, and release also drops
 * both bitmaps.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 在原图上叠加效果图（filterBitmap，透明度 filterAlpha）的预览。设置效果图时若有等待用的暗化图（blurDarkBitmap），
 * 以揭幕动画从暗化图过渡到效果图，结束后回调 onFilterShownCallback。等待期间播放闪光过渡。
 */
public class RealtimeFilterImageView extends GestureImageView {

    private Bitmap filterBitmap;
    private Bitmap blurDarkBitmap;
    private final Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint blurDarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Kept within 0..1 by setFilterAlpha and scaled to the paint's 0..255 at draw time.
     */
    private float filterAlpha = 1f;
    /**
     * When set, onDraw stops after the superclass image and paints no layer.
     */
    private boolean showOriginalBitmap;
    /**
     * Keeps reveal and bling animations from starting. pause sets it, resume clears it, and
     * release leaves it set.
     */
    private boolean paused;
    private Runnable onFilterShownCallback;
    private ImageRevealController revealController;
    private BlingTransitionController blingController;

    public RealtimeFilterImageView(Context context) {
        this(context, null);
    }

    public RealtimeFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getFilterBitmap() {
        return filterBitmap;
    }

    public Bitmap getBlurDarkBitmap() {
        return blurDarkBitmap;
    }

    public Paint getFilterPaint() {
        return filterPaint;
    }

    public Paint getBlurDarkPaint() {
        return blurDarkPaint;
    }

    public void setOnFilterShownCallback(Runnable callback) {
        this.onFilterShownCallback = callback;
    }

    /** 等待效果时显示的暗化图，并播放闪光过渡 */
    public void setBlurDarkBitmap(Bitmap bitmap) {
        this.blurDarkBitmap = bitmap;
        // A null bitmap, or a paused view, skips the animation but still stores the bitmap, so
        // onDraw shows a non-null one as a still layer.
        if (bitmap != null && !paused) {
            if (blingController == null) {
                blingController = new BlingTransitionController(this);
            }
            blingController.startAnimation(null);
        }
        invalidate();
    }

    public void setFilterBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
        // The reveal runs only when there is a dark image to reveal from. Otherwise, or while
        // paused, the result shows at once and the shown callback runs inside this call.
        if (bitmap != null && blurDarkBitmap != null && !paused) {
            if (revealController == null) {
                revealController = new ImageRevealController(this);
            }
            revealController.setBitmaps(blurDarkBitmap, bitmap);
            // When the reveal finishes, it calls notifyFilterShown, which ends the waiting state.
            revealController.setShowListener(this::notifyFilterShown);
            revealController.show();
        } else {
            notifyFilterShown();
        }
        invalidate();
    }

    private void notifyFilterShown() {
        // Clearing the dark image lets onDraw fall through to the result bitmap.
        blurDarkBitmap = null;
        invalidate();
        if (onFilterShownCallback != null) {
            onFilterShownCallback.run();
        }
    }

    public void setFilterAlpha(float alpha) {
        // Example: 1.3 becomes 1 and -0.2 becomes 0.
        this.filterAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    public void setShowOriginalBitmap(boolean show) {
        this.showOriginalBitmap = show;
        invalidate();
    }

    public boolean isShowOriginalBitmap() {
        return showOriginalBitmap;
    }

    /** 放下效果图与暗化图，停止过渡动画 */
    public void release() {
        // Both controllers are dropped. The no-op listener means that if a reveal still finishes,
        // it no longer reaches notifyFilterShown or the shown callback.
        paused = true;
        if (revealController != null) {
            revealController.setShowListener(() -> { });
            revealController = null;
        }
        blingController = null;
        filterBitmap = null;
        blurDarkBitmap = null;
        invalidate();
    }

    /** 暂停动画（页面不可见时） */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base image is drawn first, and every layer below paints on top of it.
        super.onDraw(canvas);
        if (showOriginalBitmap) {
            return;
        }
        int save = canvas.save();
        // The layers are drawn at 0,0 in image coordinates, so the display matrix puts them
        // exactly over the base image.
        canvas.concat(getDisplayMatrix());
        // The branches exclude each other and run in this order: reveal animation, bling while the
        // dark image exists, the still dark image, then the result.
        if (revealController != null && revealController.isAnimating()) {
            revealController.draw(canvas);
        } else if (blingController != null && blingController.isPlaying() && blurDarkBitmap != null) {
            blingController.draw(canvas);
        } else if (blurDarkBitmap != null && !blurDarkBitmap.isRecycled()) {
            canvas.drawBitmap(blurDarkBitmap, 0, 0, blurDarkPaint);
        } else if (filterBitmap != null && !filterBitmap.isRecycled()) {
            // Example: filterAlpha 0.5 gives round(127.5) = 128.
            filterPaint.setAlpha(Math.round(filterAlpha * 255));
            canvas.drawBitmap(filterBitmap, 0, 0, filterPaint);
        }
        canvas.restoreToCount(save);
    }
}
