/*
 * Wraps a float ValueAnimator and registers itself as its update, lifecycle and pause listener,
 * turning those events into AnimatorCallback calls. Setters return the wrapper for chaining before
 * start or startWithDelay. started gates progress reports, and cancelRequested separates a cancel
 * from a natural end: after cancel() the callback gets onAnimationCancel2 but not onAnimationEnd2.
 * Repeat, pause and resume events are not forwarded.
 */
package com.elrovio.camera.face;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * 包装android原生属性动画，提供one-liner的使用和一些必用的接口的get/set
 * 以及一个方便获取插值变化值的回调类
 * @see AnimatorCallback
 *
 */
public class ValueAnimatorWrapper implements Animator.AnimatorListener, Animator.AnimatorPauseListener, ValueAnimator.AnimatorUpdateListener {

  /**
   * 原生属性动画成员
   */
  private ValueAnimator animator;
  /**
   * 动画内部状态
   */
  private boolean started = false;
  /**
   * Set by cancel() so the end event that follows a cancel is not reported as a normal end.
   * start() and startWithDelay() clear it.
   */
  private boolean cancelRequested = false;
  /**
   * 动画回调
   */
  private AnimatorCallback callback;

  /**
   * ofFloat makes getAnimatedValue return a Float, which the cast in onAnimationUpdate depends on.
   */
  private ValueAnimatorWrapper(float... values) {
    this.animator = ValueAnimator.ofFloat(values);
    this.animator.addUpdateListener(this);
    this.animator.addListener(this);
    this.animator.addPauseListener(this);
  }

  public static ValueAnimatorWrapper of(float... values) {
    return new ValueAnimatorWrapper(values);
  }

  public ValueAnimatorWrapper setDuration(long duration) {
    this.animator.setDuration(duration);
    return this;
  }

  /**
   * Clears cancelRequested, like start().
   */
  public void startWithDelay(long startDelay) {
    this.cancelRequested = false;
    this.animator.setStartDelay(startDelay);
    this.animator.start();
  }

  public ValueAnimatorWrapper setRepeatRestart() {
    this.animator.setRepeatMode(ValueAnimator.RESTART);
    return this;
  }

  public ValueAnimatorWrapper setRepeatReverse() {
    this.animator.setRepeatMode(ValueAnimator.REVERSE);
    return this;
  }

  public void start() {
    this.cancelRequested = false;
    // The delay is reset to 0 so that one left by startWithDelay does not carry over.
    this.animator.setStartDelay(0l);
    this.animator.start();
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // started is set only here, so update events that arrive before the start event are dropped.
    started = true;
    if (callback != null) {
      callback.onAnimationStart2(this);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {

    // After cancel(), onAnimationCancel has already cleared started and reported the cancel, so
    // the end event that follows is dropped.
    if (this.cancelRequested) {
      return;
    }

    started = false;

    if (callback != null) {
      callback.onAnimationEnd2(this);
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {

    started = false;

    if (callback != null) {
      callback.onAnimationCancel2(this);
    }
  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (started) {
      if (callback != null) {

        // Passes the animator's fraction along with its value: with of(0, 100) and a linear
        // interpolator, the halfway point gives 0.5 and 50.
        callback
                .onAnimationProgress(animation.getAnimatedFraction(),
                        ((Float) animation.getAnimatedValue()).floatValue());
      }
    }
  }

  @Override
  public void onAnimationPause(Animator animation) {

  }

  @Override
  public void onAnimationResume(Animator animation) {

  }

  public ValueAnimatorWrapper setInterpolator(TimeInterpolator interpolator) {
    // A null interpolator is ignored and the current one is kept.
    if (interpolator != null) {
      this.animator.setInterpolator(interpolator);
    }
    return this;
  }

  public ValueAnimatorWrapper setRepeatCount(int repeatCount) {
    animator.setRepeatCount(repeatCount);
    return this;
  }

  public boolean isRunning() {
    return animator.isRunning();
  }

  public ValueAnimatorWrapper setCallback(AnimatorCallback callback) {
    this.callback = callback;
    return this;
  }

  public void cancel() {
    // The flag is set before animator.cancel() so that it is already in place when the cancel and
    // end events are delivered.
    this.cancelRequested = true;
    animator.cancel();
  }

  public interface AnimatorCallback {

    void onAnimationStart2(ValueAnimatorWrapper animatorWrapper);

    void onAnimationEnd2(ValueAnimatorWrapper animatorWrapper);

    void onAnimationCancel2(ValueAnimatorWrapper animatorWrapper);

    void onAnimationProgress(float fraction, float value);
  }
}
