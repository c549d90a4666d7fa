/*
 * Draws one bitmap fitted and centred in the view: the original in mode 0, while pressed, or when
 * no effect is set; otherwise the effect, with the original clipped in to the left of the divider.
 * playEffect drives divider with one ValueAnimator at a time, and stopEffect and detaching cancel
 * it.
 */
package com.elrovio.aieditor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 效果对比视图：show mode 0 只显示原图；1 显示效果图，分割线左侧露出原图。
 * {@link #playEffect()} 让分割线从右扫到左展示效果；按住视图时显示原图（并回调 {@link OnHotTouchListener}）。
 */
public class EffectContactView extends View {

    public interface OnHotTouchListener {
        void onHotTouch();
    }

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dest = new RectF();
    @Nullable protected Bitmap oriBitmap;
    @Nullable protected Bitmap effectBitmap;
    private int showMode;
    /** Where the divider stands, 0 (left edge) to 1 (right edge); left of it the original shows. */
    protected float divider;
    private boolean touching;
    @Nullable private ValueAnimator animator;
    @Nullable private OnHotTouchListener hotTouchListener;

    public EffectContactView(Context context) {
        this(context, null);
    }

    public EffectContactView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnTouchHotListener(@Nullable OnHotTouchListener listener) {
        this.hotTouchListener = listener;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        invalidate();
    }

    public void setOriBitmap(@Nullable Bitmap bitmap) {
        this.oriBitmap = bitmap;
        invalidate();
    }

    public void setBitmaps(@Nullable Bitmap ori, @Nullable Bitmap effect) {
        this.oriBitmap = ori;
        this.effectBitmap = effect;
        // New pictures start with the divider at 0, so the effect shows in full until divider is
        // set or the sweep runs.
        this.divider = 0f;
        invalidate();
    }

    /** Sweeps the divider from the right edge to the left, revealing the effect. */
    public void playEffect() {
        // Cancels any running sweep first so two animators never drive divider at once.
        stopEffect();
        // From 1 to 0 over 1200 ms: the original first covers the width, then the effect spreads
        // in from the right.
        ValueAnimator a = ValueAnimator.ofFloat(1f, 0f);
        a.setDuration(1200);
        a.addUpdateListener(animation -> {
            divider = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator = a;
        a.start();
    }

    protected void stopEffect() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the matching up or cancel.
                touching = true;
                if (hotTouchListener != null) {
                    hotTouchListener.onHotTouch();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Falls back to the original when there is no effect bitmap, so mode 1 with only an
        // original still draws it.
        Bitmap shown = showMode == 0 || touching || effectBitmap == null ? oriBitmap : effectBitmap;
        if (shown == null || shown.isRecycled()) {
            return;
        }
        fitCenter(shown, dest);
        canvas.drawBitmap(shown, null, dest, bitmapPaint);
        // At divider 0 the overlay and line are skipped, leaving only the effect.
        if (shown == effectBitmap && oriBitmap != null && !oriBitmap.isRecycled() && divider > 0f) {
            // Example: dest from 250 to 750 with divider 0.5 puts the line at x = 500.
            float x = dest.left + dest.width() * divider;
            canvas.save();
            canvas.clipRect(dest.left, dest.top, x, dest.bottom);
            canvas.drawBitmap(oriBitmap, null, dest, bitmapPaint);
            // restore drops the clip, so the divider line is not cut off at the clip's right edge
            // x.
            canvas.restore();
            canvas.drawLine(x, dest.top, x, dest.bottom, linePaint);
        }
    }

    private void fitCenter(Bitmap bitmap, RectF out) {
        // Example: a 1000×500 view and a 2000×2000 bitmap give scale min(0.5, 0.25) = 0.25, a
        // 500×500 picture, and dest (250, 0, 750, 500).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        out.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopEffect();
    }
}
