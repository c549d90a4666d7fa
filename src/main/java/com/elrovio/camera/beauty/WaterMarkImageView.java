/*
 * Keeps up to four versions of a captured photo and shows the one matching the current mode,
 * falling back to the original when that version is missing. Each setter stores its bitmap and
 * shows it when asked to or when it matches the mode. setImageMode notifies the listener only on a
 * real change of mode. onDraw draws a watermark in the bottom-right corner, preferring the AR one,
 * and then posts any tasks queued by runAfterDraw. release drops every bitmap reference and any
 * pending tasks.
 */
package com.elrovio.camera.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.IntDef;

import com.elrovio.beautymain.widget.gesturewidget.GsensorImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍后确认页的图片视图：保存原图、美颜图、美颜虚化图和效果图，按当前模式显示其中一张；
 * 模式切换时通知 OnModeChangeListener。旋转跟随重力感应（GsensorImageView）。
 */
public class WaterMarkImageView extends GsensorImageView {

    /** 显示美颜图 */
    public static final int MODE_BEAUTY = 0;
    /** 显示效果图 */
    public static final int MODE_EFFECT = 1;
    /** 显示美颜虚化图 */
    public static final int MODE_BEAUTY_BLUR = 2;

    @IntDef({MODE_BEAUTY, MODE_EFFECT, MODE_BEAUTY_BLUR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaterMarkType {
    }

    public interface OnModeChangeListener {
        void onModeChange(@WaterMarkType int mode);
    }

    private Bitmap originalBitmap;
    private Bitmap beautyBitmap;
    private Bitmap beautyBlurBitmap;
    private Bitmap effectBitmap;
    private Bitmap shownBitmap;
    @WaterMarkType
    private int imageMode = MODE_BEAUTY;
    private OnModeChangeListener modeChangeListener;
    /**
     * Every access synchronizes on the list itself, so adds in runAfterDraw and the drain in
     * onDraw do not interleave.
     */
    private final List<Runnable> afterDraw = new ArrayList<>();
    /** 画在右下角的水印，AR 水印优先 */
    private Bitmap waterMarkBitmap;
    private Bitmap arWaterMarkBitmap;
    private final android.graphics.Rect waterMarkRect = new android.graphics.Rect();

    public WaterMarkImageView(Context context) {
        super(context);
    }

    public WaterMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        modeChangeListener = listener;
    }

    public void setScreenRotation(Context context, float rotate) {
        initRotate(context, rotate);
    }

    public void setShowOriginalBitmapValue(boolean show) {
        setShowOriginalBitmap(show);
    }

    public void setOriginalBitmap(Bitmap bitmap, boolean show) {
        // The original is only stored unless show is true; the mode setters reach it only through
        // the fallback in setImageMode.
        originalBitmap = bitmap;
        if (show) {
            show(bitmap);
        }
    }

    public void setOriginBitmap(Bitmap bitmap, boolean show) {
        setOriginalBitmap(bitmap, show);
    }

    /** The beauty picture is also drawn over the image at the filter alpha (the AI beauty slider's mix). */
    public void setBeautyBitmap(Bitmap bitmap, boolean show) {
        beautyBitmap = bitmap;
        setFilterBitmap(bitmap);
        // A null bitmap is still stored, but show ignores it, so the previous picture stays on
        // screen.
        if (show || imageMode == MODE_BEAUTY) {
            show(bitmap);
        }
    }

    public void setBeautyBlurBitmap(Bitmap bitmap, boolean show) {
        beautyBlurBitmap = bitmap;
        if (show || imageMode == MODE_BEAUTY_BLUR) {
            show(bitmap);
        }
    }

    public void setEffectBitmap(Bitmap bitmap, boolean show) {
        effectBitmap = bitmap;
        if (show || imageMode == MODE_EFFECT) {
            show(bitmap);
        }
    }

    /**
     * Shows the bitmap kept for the mode (the original when that one is missing) and tells the
     * listener when the mode changed.
     */
    public void setImageMode(@WaterMarkType int mode) {
        boolean changed = imageMode != mode;
        imageMode = mode;
        // Example: MODE_BEAUTY_BLUR picks beautyBlurBitmap; any value other than effect or blur,
        // including beauty, picks beautyBitmap.
        Bitmap bitmap = mode == MODE_EFFECT ? effectBitmap : mode == MODE_BEAUTY_BLUR ? beautyBlurBitmap : beautyBitmap;
        // If both the mode's bitmap and the original are null, show does nothing and the old
        // picture stays.
        show(bitmap != null ? bitmap : originalBitmap);
        // The listener runs after the picture is swapped, and not when the same mode is set again.
        if (changed && modeChangeListener != null) {
            modeChangeListener.onModeChange(mode);
        }
    }

    @WaterMarkType
    public int getImageMode() {
        return imageMode;
    }

    /**
     * The bitmap on screen now.
     */
    public Bitmap getImageBitmap() {
        return shownBitmap;
    }

    private void show(Bitmap bitmap) {
        // Null is filtered here, so the mode setters never make shownBitmap null.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Overriding keeps shownBitmap in step with every caller of setImageBitmap, not only the
        // mode setters, so getImageBitmap matches what the parent was given.
        shownBitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setWaterMarkBitmap(Bitmap bitmap) {
        waterMarkBitmap = bitmap;
        // invalidate makes onDraw redraw with the new mark; null removes it on the next draw
        // unless an AR mark is set.
        invalidate();
    }

    public void setArWaterMarkBitmap(Bitmap bitmap) {
        arWaterMarkBitmap = bitmap;
        invalidate();
    }

    public void pauseRender() {
        pause();
    }

    public void resumeRender() {
        resume();
    }

    /**
     * Runs the task once the next frame has been drawn.
     */
    public void runAfterDraw(Runnable task) {
        synchronized (afterDraw) {
            afterDraw.add(task);
        }
        // invalidate forces a draw so the queued task does not wait for an unrelated redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap mark = arWaterMarkBitmap != null ? arWaterMarkBitmap : waterMarkBitmap;
        // Recycled bitmaps are skipped because drawing one fails; zero width means layout has not
        // happened yet.
        if (mark != null && !mark.isRecycled() && getWidth() > 0) {
            // 宽为视图宽的 27%，右下角留出水印高度一半的边距
            int w = Math.round(getWidth() * 0.27f);
            // Height keeps the mark's aspect ratio. Example: a 1000px-wide view and a 400x200 mark
            // give w = 270, h = 135 and margin = 67, so the mark spans x 663 to 933 and y from
            // height-202 to height-67.
            int h = Math.round(mark.getHeight() * w / (float) mark.getWidth());
            int margin = h / 2;
            waterMarkRect.set(getWidth() - w - margin, getHeight() - h - margin, getWidth() - margin, getHeight() - margin);
            canvas.drawBitmap(mark, null, waterMarkRect, null);
        }
        List<Runnable> tasks;
        synchronized (afterDraw) {
            if (afterDraw.isEmpty()) {
                return;
            }
            // Tasks are copied and cleared under the lock, then posted outside it, so a task that
            // calls runAfterDraw again is queued for a later frame instead of changing this list
            // mid-loop.
            tasks = new ArrayList<>(afterDraw);
            afterDraw.clear();
        }
        for (Runnable task : tasks) {
            // post runs each task on the UI thread after this draw returns, not inside onDraw.
            post(task);
        }
    }

    public void release() {
        // Only references are cleared; the bitmaps are not recycled here, and the parent view
        // keeps the image it was last given.
        waterMarkBitmap = null;
        arWaterMarkBitmap = null;
        originalBitmap = null;
        beautyBitmap = null;
        beautyBlurBitmap = null;
        effectBitmap = null;
        shownBitmap = null;
        synchronized (afterDraw) {
            afterDraw.clear();
        }
    }
}
