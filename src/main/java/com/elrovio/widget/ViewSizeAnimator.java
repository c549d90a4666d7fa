/*
 * Animates a view's width or height between two pixel values. A static factory picks the mode and
 * the endpoints, and optional setters change the duration and the end action. start drives a
 * ValueAnimator that writes each frame's integer through ViewUtils, then runs the end action when
 * the animation ends.
 */
package com.elrovio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;

public class ViewSizeAnimator {

    private static final int MODE_WIDTH = 0;

    private static final int MODE_HEIGHT = 1;

    private View view;

    private int startValue;

    private int endValue;

    /**
     * In milliseconds; stays 250 unless setDuration2 changes it.
     */
    private int duration = 250;

    private Runnable endAction;

    private int mode;

    /**
     * Starts from the view's current width. Before layout this is 0, so the animation then grows
     * from 0.
     */
    public static ViewSizeAnimator ofWidth(@NonNull View view, int endValue) {
        return ofWidth(view, view.getWidth(), endValue);
    }

    public static ViewSizeAnimator ofHeight(@NonNull View view, int endValue) {
        return ofHeight(view, view.getHeight(), endValue);
    }

    public static ViewSizeAnimator ofWidth(@NonNull View view, int startValue, int endValue) {
        ViewSizeAnimator animator = new ViewSizeAnimator();
        animator.endValue = endValue;
        animator.startValue = startValue;
        animator.view = view;
        animator.mode = MODE_WIDTH;
        return animator;
    }

    public ViewSizeAnimator setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public static ViewSizeAnimator ofHeight(@NonNull View view, int startValue, int endValue) {
        ViewSizeAnimator animator = new ViewSizeAnimator();
        animator.endValue = endValue;
        animator.startValue = startValue;
        animator.view = view;
        animator.mode = MODE_HEIGHT;
        return animator;
    }

    public ViewSizeAnimator setDuration2(int duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        // Each call builds a new ValueAnimator, so calling start twice runs two animators that
        // write to the same view. Example: ofHeight(v, 100, 300) with the default duration writes
        // heights from 100 up to 300 over 250 ms.
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue).setDuration(duration);
        animator.addUpdateListener((va) -> {
            if (mode == MODE_WIDTH) {
                ViewUtils.setViewWidth(view, (int) va.getAnimatedValue());
            } else {
                ViewUtils.setViewHeight(view, (int) va.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // endAction is read only when the animation ends, so setting it after start still
                // takes effect.
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }
}
