package com.elrovio.camera.mvp;

/**
 * Conversions for camera settings kept by older versions.
 */
public final class CameraPathUtil {

    private static final int OLD_MAX_LEVEL = 5;

    private CameraPathUtil() {
    }

    /** An old beauty level (0 to 5 steps) as the slider value (0 to 100) used now. */
    public static int convertLevel(int oldLevel) {
        int level = Math.max(0, Math.min(OLD_MAX_LEVEL, oldLevel));
        return level * 100 / OLD_MAX_LEVEL;
    }
}
