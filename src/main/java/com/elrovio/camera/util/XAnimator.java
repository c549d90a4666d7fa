/*
 * Wraps one float ValueAnimator and forwards its update, start, end and cancel events to a single
 * callback, which may be replaced or left null at any time. The setters return the instance so
 * calls can chain. start and startWithDelay both set the start delay first, because a delay stays
 * on the ValueAnimator between runs.
 */
package com.elrovio.camera.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * A ValueAnimator with one callback for progress, start, end and cancel. The progress callback
 * gets the animated value and the overall fraction (0 to 1).
 */
public class XAnimator {

    private final ValueAnimator animator;
    private AnimatorCallback callback;

    private XAnimator(float... values) {
        // The values are the keyframes; of(0f, 100f) animates from 0 to 100.
        animator = ValueAnimator.ofFloat(values);
        // The callback is read on every frame, so setCallback works after start, and a null
        // callback is skipped.
        animator.addUpdateListener(animation -> {
            if (callback != null) {
                // With of(0f, 100f) and a linear interpolator, halfway through gives value 50 and
                // fraction 0.5.
                callback.onAnimationProgress((float) animation.getAnimatedValue(), animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onAnimationStart2(XAnimator.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onAnimationEnd2(XAnimator.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator also reports the end after a cancel, so a cancelled run calls
                // onAnimationCancel2 and then onAnimationEnd2.
                if (callback != null) {
                    callback.onAnimationCancel2(XAnimator.this);
                }
            }
        });
    }

    public static XAnimator of(float... values) {
        return new XAnimator(values);
    }

    public XAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public XAnimator setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public XAnimator setCallback(AnimatorCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // Clears any delay left by an earlier startWithDelay.
        animator.setStartDelay(0);
        animator.start();
    }

    public void startWithDelay(long delay) {
        // The delay is in milliseconds.
        animator.setStartDelay(delay);
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    public interface AnimatorCallback {

        void onAnimationProgress(float value, float totalProgress);

        void onAnimationStart2(XAnimator animation);

        void onAnimationEnd2(XAnimator animation);

        void onAnimationCancel2(XAnimator animation);
    }
}
