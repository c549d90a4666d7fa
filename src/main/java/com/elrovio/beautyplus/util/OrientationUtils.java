/*
 * Sorts angles in degrees into four orientation bands. isSameOrientation compares two float angles
 * by band, and getOrientationName turns an int angle into a rotation label. The two helpers use
 * different band limits and numbering, so their band numbers cannot be mixed.
 */
package com.elrovio.beautyplus.util;

public class OrientationUtils {
    public static final int   ANGLE_45                  = 45;
    public static final int   ANGLE_135                 = 135;
    public static final int   ANGLE_225                 = 225;
    public static final int   ANGLE_315                 = 315;

    private static final String ROTATE_NORMAL = "Normal";
    private static final String ROTATE_LEFT   = "Left";
    private static final String ROTATE_RIGHT  = "Right";
    private static final String ROTATE_UPSIDEDOWN = "Upsidedown";


    public static boolean isSameOrientation(float f1, float f2) {
        // For example, 100 and 120 both fall in band 1 and match, while 100 and 200 fall in bands
        // 1 and 4 and do not; anything below 45 or above 315 is band 3.
        int q1 = floatToQuadrant(f1);
        int q2 = floatToQuadrant(f2);

        return q1 == q2;
    }

    public static final String getOrientationName(int i) {
        // Example: 30 or 330 gives Normal, 90 gives Right, 180 Upsidedown and 270 Left; negative
        // values and values of 360 or more also end up Left.
        switch (intToQuadrant(i)) {
        case 1:
            return ROTATE_NORMAL;
        case 2:
            return ROTATE_LEFT;
        case 3:
            return ROTATE_UPSIDEDOWN;
        default:
            return ROTATE_RIGHT;
        }
    }

    private static int floatToQuadrant(float value) {
        if ((value >= 45f && value <= 135f)) {
            return 1;
        } else if (value >= 225f && value <= 315f) {
            return 2;
        } else if (value > 135f && value < 225f) {
            return 4;
        } else {
            return 3;
        }
    }

    private static int intToQuadrant(int value) {
        if ((value >= 0 && value <= 45) || (value >= 315 && value < 360)) {
            return 1;
        } else if (value > 45 && value < 135) {
            return 4;
        } else if (value >= 135 && value < 225) {
            return 3;
        } else {
            return 2;
        }
    }
}
