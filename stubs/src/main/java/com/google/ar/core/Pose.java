// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; a rigid transform (translation + rotation quaternion).
package com.google.ar.core;

import java.util.Arrays;

/**
 * Keeps copies of a translation and an (x, y, z, w) quaternion; toMatrix writes them as a
 * column-major 4x4 transform, with rotation in elements 0 to 10 and translation in elements 12 to
 * 14, assuming a unit quaternion.
 */
public class Pose {

    public static final Pose IDENTITY = new Pose(new float[]{0, 0, 0}, new float[]{0, 0, 0, 1});

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float[] getTranslation() {
        return translation.clone();
    }

    public float[] getRotationQuaternion() {
        return rotation.clone();
    }

    public void getTranslation(float[] dest, int offset) {
        System.arraycopy(translation, 0, dest, offset, 3);
    }

    public void getRotationQuaternion(float[] dest, int offset) {
        System.arraycopy(rotation, 0, dest, offset, 4);
    }

    public void toMatrix(float[] dest, int offset) {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        dest[offset] = 1 - 2 * (y * y + z * z);
        dest[offset + 1] = 2 * (x * y + z * w);
        dest[offset + 2] = 2 * (x * z - y * w);
        dest[offset + 3] = 0;
        dest[offset + 4] = 2 * (x * y - z * w);
        dest[offset + 5] = 1 - 2 * (x * x + z * z);
        dest[offset + 6] = 2 * (y * z + x * w);
        dest[offset + 7] = 0;
        dest[offset + 8] = 2 * (x * z + y * w);
        dest[offset + 9] = 2 * (y * z - x * w);
        dest[offset + 10] = 1 - 2 * (x * x + y * y);
        dest[offset + 11] = 0;
        dest[offset + 12] = translation[0];
        dest[offset + 13] = translation[1];
        dest[offset + 14] = translation[2];
        dest[offset + 15] = 1;
    }

    @Override
    public String toString() {
        return "t:" + Arrays.toString(translation) + " q:" + Arrays.toString(rotation);
    }
}
