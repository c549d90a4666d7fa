/*
 * Maps a progress value linearly onto the range given to setRange: start 10, end 20 and progress
 * 0.5 give 15.
 */
package com.elrovio.camera.face;

/**
 * 根据animator的进度值，返回start～end之间的插值因子值，从而计算出变化值
 */
public class LinearValueCalculator {

  public float startValue;
  public float endValue;

  public float interpolate(float process) {

    return this.startValue
            + (this.endValue - this.startValue) * process;
  }

  public void setRange(float s, float e) {
    this.startValue = s;
    this.endValue = e;
  }

  @Override
  public String toString() {
    return "XAnimatorCaculateValuer{" + "startValue=" + startValue + ", endValue=" + endValue + '}';
  }

  public float interpolateClamped(float fraction, float coefficient) {

    // Only the top is capped: fraction 0.5 with coefficient 3 gives 1.5, which is capped to 1 and
    // returns endValue, while a negative product passes through unchanged.
    float temp = fraction * coefficient;
    if (temp >= 1f) {
      temp = 1f;
    }
    return interpolate(temp);
  }
}
