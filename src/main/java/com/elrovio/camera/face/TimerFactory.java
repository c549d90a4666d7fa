/*
 * Builds timers on a ValueAnimator used only for its timing events. A single-shot timer runs its
 * task when the animator starts and again at its natural end. A repeating timer runs the task at
 * start and on every repeat. A cancel sets a flag through onAnimationCancel so that the end event
 * which follows does not run the task, and starting again clears that flag.
 */
package com.elrovio.camera.face;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class TimerFactory {

  public static RunnableTimer createSingleShot(Runnable runnable, long timeout) {
    return new RunnableTimer(timeout, false, runnable);
  }

  public static RunnableTimer createRepeating(Runnable runnable, long timeout) {
    return new RunnableTimer(timeout, true, runnable);
  }

  public static class RunnableTimer {

    private ValueAnimator animator;
    private Runnable task;
    private boolean repeating;
    private boolean cancelled;

    public RunnableTimer(long timeout, boolean repeating, Runnable task) {
      // The animated value is never read; the animator exists only to fire start, repeat and end
      // events.
      animator = ValueAnimator.ofInt(0);
      this.repeating = repeating;
      this.task = task;

      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          // cancel() also triggers onAnimationEnd, so the task only runs here when not cancelled.
          if (!repeating && !RunnableTimer.this.cancelled && RunnableTimer.this.task != null) {
            RunnableTimer.this.task.run();
          }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          super.onAnimationCancel(animation);
          RunnableTimer.this.cancelled = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
          super.onAnimationRepeat(animation);
          if (RunnableTimer.this.repeating && RunnableTimer.this.task != null) {
            RunnableTimer.this.task.run();
          }
        }

        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          // The task runs on the start event, so both kinds of timer fire once at start as well as
          // later.
          if (RunnableTimer.this.task != null) {
            RunnableTimer.this.task.run();
          }
        }
      });

      if (repeating) {
        // An infinite repeat fires onAnimationRepeat every timeout and never reaches a natural
        // end.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
      } else {
        // A repeat count of 1 plays the animator twice, so the single-shot end and its second task
        // run come after twice the timeout, e.g. 2000 ms for a 1000 ms timeout.
        animator.setRepeatCount(1);
      }

      animator.setDuration(timeout);
    }

    public void start() {
      startAfter(0);
    }

    public void cancel() {
      if (animator != null) {
        animator.cancel();
      }
    }

    public boolean isRunning() {
      if (animator != null) {
        return animator.isRunning();
      }
      return false;
    }

    public void startAfter(long delay) {
      if (animator != null) {
        animator.setStartDelay(delay);
        // The flag is reset before start so that a timer cancelled earlier can run its end task
        // again.
        cancelled = false;
        animator.start();
      }
    }
  }
}
