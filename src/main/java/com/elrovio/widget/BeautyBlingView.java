/*
 * Draws two bitmaps stretched to the view's bounds, with the second clipped to a left strip whose
 * width follows progress. startBling runs an endlessly repeating 0-to-1 animator that updates
 * progress and redraws, and detaching from the window cancels it.
 */
package com.elrovio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The AI beauty guide's sparkle animation: the "after" picture sweeps in over the "before" one,
 * left to right, over and over.
 */
public class BeautyBlingView extends View {

    private static final long SWEEP_MS = 1500L;

    private Bitmap before;
    private Bitmap after;
    /**
     * The fraction, 0 to 1, of the width that the after picture covers; 0 shows only the before
     * picture.
     */
    private float progress;
    private ValueAnimator animator;
    private final Rect dst = new Rect();

    public BeautyBlingView(Context context) {
        this(context, null);
    }

    public BeautyBlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmaps(Bitmap before, Bitmap after) {
        this.before = before;
        this.after = after;
        invalidate();
    }

    public void startBling() {
        // Cancels any earlier animator so repeated starts do not leave two animators updating
        // progress.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_MS);
        // Uses the default restart mode, so each sweep jumps back to the left edge.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dst.set(0, 0, getWidth(), getHeight());
        if (before != null) {
            canvas.drawBitmap(before, null, dst, null);
        }
        if (after != null) {
            canvas.save();
            // Example: width 400 and progress 0.25 draw the after picture over x 0 to 100, with
            // the before picture visible to the right.
            canvas.clipRect(0, 0, getWidth() * progress, getHeight());
            canvas.drawBitmap(after, null, dst, null);
            canvas.restore();
        }
    }
}
