/*
 * Maps between SeekBar progress, centred on 50, and signed offsets: toProgress halves, so 20 gives
 * 60, fromProgress doubles back, and toCenterOffset subtracts 50 without scaling.
 */
package com.elrovio.camera.intensity;

/**
 * SeekBar 的 progress 与相对于中点的 centerOffset 之间的换算
 */
public class IntensityMapper {
    public static final int DEFAULT_INTENSITY = 25;

    public static int toProgress(int centerOffset) {
        return (int) (centerOffset / 2.0f + 50);
    }

    public static int fromProgress(int progress) {
        return (progress - 50) * 2;
    }

    public static int toCenterOffset(int progress) {
        return progress - 50;
    }
}
