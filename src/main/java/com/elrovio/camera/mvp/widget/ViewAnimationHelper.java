/*
 * Runs enter and exit animations on one wrapped view. The enter methods set the shared animating
 * flag to true when their animation starts and to false when it ends. fadeOutAndHide reads that
 * flag so that an enter started during its fade keeps the view visible. Enter animations use
 * either a fresh AnimatorSet of ObjectAnimators or the view's own ViewPropertyAnimator. Every
 * method returns early when the view is null.
 */
package com.elrovio.camera.mvp.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Helper for view animations.
 */

public class ViewAnimationHelper<T extends View> {

    /**
     * Direction values are compared by equality in switch statements, not tested as bits.
     * DIRECTION_FADE (0b11) is its own value, not TOP combined with BOTTOM.
     */
    public static final int DIRECTION_TOP = 0b1;
    public static final int DIRECTION_BOTTOM = 0b10;
    public static final int DIRECTION_FADE = 0b11;
    public static final int DIRECTION_RIGHT = 0b100;
    /**
     * Replaced on every animateInWithSet call, after the previous set has been cancelled.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Shared by all enter animations and checked by fadeOutAndHide before it hides the view.
     */
    private boolean animating = false;
    T view;

    public ViewAnimationHelper(T textView) {
        view = textView;
    }

    public T getView() {
        return view;
    }

    /**
     * The annotation has no members or meta-annotations, so it only marks direction parameters and
     * does not check their values.
     */
    public @interface Direction {
    }

    /**
     * The fade runs 1.5 times as long as the slide. For example, dur 200 gives a 200 ms slide and
     * a 300 ms fade, both started together after delay. DIRECTION_FADE has no case here and takes
     * the default slide from the left.
     */
    public void animateInWithSet(@Direction int dir, int dur, int delay) {
        if (view == null) return;
        view.clearAnimation();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ObjectAnimator animFade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        animFade.setDuration((long) (dur * 1.5));
        ObjectAnimator animSlide;
        switch (dir) {
            case DIRECTION_TOP:
                animSlide = ObjectAnimator.ofFloat(view, "translationY", -100f, 0f);
                break;
            case DIRECTION_BOTTOM:
                animSlide = ObjectAnimator.ofFloat(view, "translationY", 100f, 0f);
                break;
            case DIRECTION_RIGHT:
                animSlide = ObjectAnimator.ofFloat(view, "translationX", 200f, 0f);
                break;
            default:
                // any other direction slides in from the left
                animSlide = ObjectAnimator.ofFloat(view, "translationX", -200f, 0f);
                break;
        }
        animSlide.setDuration(dur);
        // Stops the previous set so two sets never drive the same properties at once.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // A new set is built on each call, so each call uses its own delay.
        animatorSet.setStartDelay(delay);
        animatorSet.play(animSlide).with(animFade);
        animatorSet.start();
    }

    public void enterFromRight(int msDuration, int startDelay) {
        animateIn(DIRECTION_RIGHT, msDuration, startDelay);
    }

    public void enterFromBottom(int msDuration, int startDelay) {
        animateIn(DIRECTION_BOTTOM, msDuration, startDelay);
    }

    /**
     * Alpha and the start offset are set on the view first, then animated back to 0 offset and
     * full opacity. With DIRECTION_FADE only alpha changes and the translation keeps its current
     * value.
     */
    public void animateIn(@Direction int dir, int dur, int startDelay) {
        if (view == null) return;
        ViewPropertyAnimator animator = view.animate();
        // Cancelling first stops any pending property animation, so it cannot override the start
        // values set below.
        animator.cancel();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setAlpha(0.0f);
        animator.alpha(1.0f);
        switch (dir) {
            case DIRECTION_TOP:
                view.setTranslationY(-100f);
                animator.translationY(0f);
                break;
            case DIRECTION_BOTTOM:
                view.setTranslationY(100f);
                animator.translationY(0f);
                break;
            case DIRECTION_FADE:
                break;
            case DIRECTION_RIGHT:
                view.setTranslationX(200f);
                animator.translationX(0f);
                break;
            default:
                // any other direction slides in from the left
                view.setTranslationX(-200f);
                animator.translationX(0f);
                break;
        }
        // view.animate() returns the view's single animator, so this listener replaces any earlier
        // one and stays attached for later animations through it.
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(dur).setStartDelay(startDelay);
        animator.start();
    }

    public void enterFromTop(int msDuration, int startDelay) {
        animateIn(DIRECTION_TOP, msDuration, startDelay);
    }

    public void fadeOutAndHide(int dur, final boolean hide) {
        if (view == null) return;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.clearAnimation();
        ObjectAnimator animFade = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);
        animFade.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only if the caller asked for it and no enter animation is
                // running. An enter started mid-fade therefore keeps the view shown.
                if (hide && !animating)
                    view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animFade.setDuration(dur);
        animFade.start();
    }

    /**
     * Alpha and translation are reset first, so the fade always starts from a fully visible,
     * unshifted view. The view stays VISIBLE at alpha 0 afterward.
     */
    public void fadeOut(int dur) {
        if (view == null) return;
        view.setAlpha(1.0f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        ViewPropertyAnimator animator = view.animate();
        animator.cancel();
        animator.alpha(0f).setDuration(dur).start();
    }

    public void fadeIn(int dur, int delay) {
        animateIn(DIRECTION_FADE, dur, delay);
    }

}
