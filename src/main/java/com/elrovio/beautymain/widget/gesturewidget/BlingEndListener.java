/*
 * Animator listener for a bling transition: when the animation ends, it runs the caller's end
 * runnable if one was given and then clears the controller's playing flag. Start, cancel and
 * repeat are ignored.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;

class BlingEndListener implements Animator.AnimatorListener {
    final BlingTransitionController owner;
    final Runnable end;

    BlingEndListener(BlingTransitionController owner, Runnable end) {
        this.owner = owner;
        this.end = end;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (end != null) {
            end.run();
        }
        owner.playing = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
