/*
 * A text view that shows itself, then disappears after a timed alpha animation. fadeOut fades from
 * opaque to transparent, and showFor holds full opacity for a set time. Each method lazily builds
 * its own animation once and reuses it. Each call cancels that animation, makes the view VISIBLE
 * and starts it again. When the animation ends on its own, the listener clears it and sets the
 * view GONE.
 */
package com.elrovio.camera.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrovio.widget.AnimationEndListener;

/**
 * Animation for toast texts.
 */

public class ToastAnimationView extends AppCompatTextView {

    /**
     * Created by the first call to fadeOut and reused by later calls to it.
     */
    private AlphaAnimation fadeAnimation;
    /**
     * Created by the first call to showFor and reused by later calls to it.
     */
    private AlphaAnimation showAnimation;
    /**
     * Durations in milliseconds. For example, fadeOut() fades over 1500 ms with no start delay.
     */
    public static final int SHORT_DURATION = 1500;
    public static final int LONG_DURATION = 2000;

    public ToastAnimationView(Context context) {
        super(context);
    }

    public ToastAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fadeOut() {
        fadeOut(SHORT_DURATION, 0);
    }

    public void fadeOut(int duration) {
        fadeOut(duration, 0);
    }

    public void fadeOut(int duration, int startOffset) {
        if (fadeAnimation == null) {
            fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeAnimation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Cancelling a running Animation fires the end callback before it marks itself
                    // ended. This check lets a restart through cancel() without hiding the view.
                    if (animation.hasEnded()) {
                        clearAnimation();
                        setVisibility(GONE);
                    }
                }
            });
        }
        fadeAnimation.setStartOffset(startOffset);
        // The same instance is reused, so any run still in progress is stopped before it restarts
        // with the new offset and duration.
        fadeAnimation.cancel();
        // Set after cancel so the view is shown even if it was left GONE by an earlier run.
        setVisibility(VISIBLE);
        fadeAnimation.setDuration(duration);
        startAnimation(fadeAnimation);
    }

    public void showFor(int duration) {
        if (showAnimation == null) {
            // Alpha stays at 1 throughout, so the animation only acts as a timer that keeps the
            // view up for the given duration before the listener hides it.
            showAnimation = new AlphaAnimation(1.0f, 1.0f);
            showAnimation.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animation.hasEnded()) {
                        clearAnimation();
                        setVisibility(GONE);
                    }
                }
            });
        }
        // The offset is reset to zero on every call, so showFor always starts at once.
        showAnimation.setStartOffset(0);
        showAnimation.cancel();
        setVisibility(VISIBLE);
        showAnimation.setDuration(duration);
        startAnimation(showAnimation);
    }
}
