package com.elrovio.camera.intensity;

/**
 * SeekBar 的 progress 与相对于中点的 centerOffset 之间的换算
 */
public class IntensityMapper {
    public static final int DEFAULT_INTENSITY = 25;

    public static int toProgress(int centerOffset) {
        final int progress = (int) (centerOffset / 2.0f + 50);
        return progress;
    }

    public static int fromProgress(int progress) {
        final int centerOffset = (progress - 50) * 2;
        return centerOffset;
    }

    public static int toCenterOffset(int progress) {
        final int centerOffset = progress - 50;
        return centerOffset;
    }
}
