/*
 * Fixed set of quarter-turn texture rotations, each carrying its angle in degrees.
 */
package com.elrovio.easyeditor.utils.opengl;

/**
 * 纹理旋转角度。
 */
public enum Rotation {
    NORMAL(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }
}
