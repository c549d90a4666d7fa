/*
 * Source-retained annotation that serves as a namespace for makeup type codes. The codes are not
 * contiguous: they run from 0 to 22, then 120 to 122 and 144 to 149, and 22 is deprecated.
 */
package com.elrovio.camera.param;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 美妆 范型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MakeupTypes {
    int MAKEUP_TYPE_0 = 0;
    int MAKEUP_TYPE_1 = 1;
    int MAKEUP_TYPE_2 = 2;
    int MAKEUP_TYPE_3 = 3;
    int MAKEUP_TYPE_4 = 4;
    int MAKEUP_TYPE_5 = 5;
    int MAKEUP_TYPE_6 = 6;
    int MAKEUP_TYPE_7 = 7;
    int MAKEUP_TYPE_8 = 8;
    int MAKEUP_TYPE_9 = 9;
    int MAKEUP_TYPE_10 = 10;
    int MAKEUP_TYPE_11 = 11;
    int MAKEUP_TYPE_12 = 12;
    int MAKEUP_TYPE_13 = 13;
    int MAKEUP_TYPE_14 = 14;
    int MAKEUP_TYPE_15 = 15;
    int MAKEUP_TYPE_16 = 16;
    int MAKEUP_TYPE_17 = 17;
    int MAKEUP_TYPE_18 = 18;
    int MAKEUP_TYPE_19 = 19;
    int MAKEUP_TYPE_20 = 20;
    /**
     * 21 is the default makeup type of MakeupParam.
     */
    int MAKEUP_TYPE_21 = 21;
    int MAKEUP_TYPE_144 = 144;
    int MAKEUP_TYPE_145 = 145;
    int MAKEUP_TYPE_146 = 146;
    int MAKEUP_TYPE_147 = 147;
    int MAKEUP_TYPE_148 = 148;
    int MAKEUP_TYPE_149 = 149;
    /**
     * Declared after 144 to 149 but numbered 22, so the order of this list does not follow the
     * values.
     */
    @Deprecated
    int MAKEUP_TYPE_22 = 22;
    int MAKEUP_TYPE_120 = 120;
    int MAKEUP_TYPE_121 = 121;
    int MAKEUP_TYPE_122 = 122;
}
