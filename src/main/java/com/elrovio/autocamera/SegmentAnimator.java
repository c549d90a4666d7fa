/*
 * Plays the auto-camera screen's guide animation and the flash that marks a segmented region. On
 * the first pre-draw the constructor records the preview size from frameTop, which animateSegment
 * needs to turn fractional rects into pixels. animateSegment also uses the stored orientation to
 * rotate the rect first. playGuideAnimation fades the bottom panel in and out and wobbles the
 * grid; isRunning reports true until the panel fade ends.
 */
package com.elrovio.autocamera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.elrovio.materialmanager.ImageSegmentExecutor;

public class SegmentAnimator {
    private ActivityAutoCameraBinding view;
    private boolean running;
    private RectF sourceRect = new RectF();
    private RectF targetRect = new RectF();
    /**
     * -1 makes playGuideAnimation return without animating.
     */
    @AutoCameraActivity.SupportedMask private int maskId;
    /**
     * Only 90 and -90 rotate the rect in animateSegment. Any other value leaves it as it is.
     */
    private int orientation;
    /**
     * Stays 0 until the first pre-draw, so before then every target rect has zero size.
     */
    private int previewWidth;
    private int previewHeight;

    public SegmentAnimator(ActivityAutoCameraBinding view) {
        this.view = view;
        // The listener removes itself after one pass. Returning false cancels that one draw.
        view.cameraLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (SegmentAnimator.this.view != null) {
                    SegmentAnimator.this.view.cameraLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    previewWidth = SegmentAnimator.this.view.frameTop.getWidth();
                    previewHeight = SegmentAnimator.this.view.frameTop.getHeight();
                }
                return false;
            }
        });
    }

    /**
     * The 12 alpha keyframes over 2.5 s fade in during the first eleventh, hold, and fade out
     * during the last eleventh. When the fade ends, frameCenter is shown and faded in over 200 ms.
     */
    public void playGuideAnimation() {
        if (maskId == -1 || !ImageSegmentExecutor.isModelAvailable()) {
            return;
        }
        running = true;
        view.frameCenter.setAlpha(0f);
        view.textHint.setVisibility(View.VISIBLE);

        ObjectAnimator bottomPanel = ObjectAnimator.ofFloat(view.bottomPanel, "alpha"
                , 0f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0f);
        bottomPanel.setDuration(2500);
        bottomPanel.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                running = false;
                view.frameCenter.setVisibility(View.VISIBLE);
                view.frameCenter.animate().alpha(1f).setDuration(200).start();
            }
        });
        bottomPanel.start();
        // Runs on its own timer, swinging ±20°, then ±10°, and settling at 0 over 1.3 s.
        ObjectAnimator.ofFloat(view.imageGrid, "Rotation"
                , -20f, 20f, -20f, 20f, -10f, 10f, 0f).setDuration(1300).start();
    }

    /**
     * Overwrites the caller's rect with the rotated copy. At 90, (0.1, 0.2, 0.3, 0.6) becomes
     * (0.2, 0.7, 0.6, 0.9).
     */
    public void animateSegment(RectF rect, AnimatorListenerAdapter listener) {
        if (rect == null) {
            return;
        }
        sourceRect.set(rect);
        if (orientation == 90) {
            rect.set(sourceRect.top, 1 - sourceRect.right, sourceRect.bottom, 1 - sourceRect.left);
        } else if (orientation == -90) {
            rect.set(1 - sourceRect.bottom, sourceRect.left, 1 - sourceRect.top, sourceRect.right);
        }
        targetRect.set(rect.left * previewWidth, rect.top * previewHeight, rect.right * previewWidth, rect.bottom * previewHeight);
        int flashCenterX = view.imageFlash.getLeft() + view.imageFlash.getWidth() / 2;
        int flashCenterY = view.imageFlash.getTop() + view.imageFlash.getHeight() / 2;
        int frameCenterX = view.frameCenter.getLeft() + view.frameCenter.getWidth() / 2;
        int frameCenterY = view.frameCenter.getTop() + view.frameCenter.getHeight() / 2;
        // The flash is scaled by the longer side of the target. For a 300x200 target and a
        // 100-wide flash, the scale is 3, giving 1.5 on X and 1.4175 on Y.
        int sourceWidth = (int) Math.max(targetRect.width(), targetRect.height());
        float translateX = targetRect.centerX() - flashCenterX;
        float translateY = targetRect.centerY() - flashCenterY;
        view.imageFlash.setTranslationX(translateX);
        view.imageFlash.setTranslationY(translateY);
        float scale = (float) sourceWidth / view.imageFlash.getWidth();
        view.imageFlash.setScaleX(scale * 0.5f);
        view.imageFlash.setScaleY(0.945f * scale * 0.5f);

        // The flash blinks over 500 ms, then moves its center onto frameCenter's center and
        // shrinks to 0.64 over another 500 ms. The caller's listener receives the end of that
        // second step.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view.imageFlash, "alpha", 0f, 1f, 0f, 1f).setDuration(500);
        final float translationX = frameCenterX - flashCenterX;
        final float translationY = frameCenterY - flashCenterY;
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancels any earlier property animation on the flash so the move starts from the
                // current state.
                view.imageFlash.animate().cancel();
                view.imageFlash.animate()
                        .translationX(translationX)
                        .translationY(translationY)
                        .scaleX(0.64f)
                        .scaleY(0.64f)
                        .setDuration(500)
                        .setListener(listener)
                        .start();
            }
        });
        objectAnimator.start();
    }
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isRunning() {
        return running;
    }

    public void setMaskId(int maskId) {
        this.maskId = maskId;
    }
}
