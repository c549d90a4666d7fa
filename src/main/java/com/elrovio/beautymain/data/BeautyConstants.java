/*
 * Rotation and crop functions share one int space with distinct values, so a single int names
 * either kind. Any new constant must also be added to the @IntDef list.
 */
package com.elrovio.beautymain.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 美颜编辑的常量
 */
public class BeautyConstants {

    /** 旋转（点按即执行） */
    public static final int FUNCTION_ROTATE_FREE = 1;
    public static final int FUNCTION_ROTATE_HORIZON = 2;
    public static final int FUNCTION_ROTATE_VERTICAL = 3;
    /** 裁剪比例（可选中） */
    public static final int FUNCTION_CROP_FREE = 4;
    public static final int FUNCTION_CROP_ORIGINAL = 5;
    public static final int FUNCTION_CROP_1_1 = 6;
    public static final int FUNCTION_CROP_4_3 = 7;
    public static final int FUNCTION_CROP_3_4 = 8;
    public static final int FUNCTION_CROP_9_16 = 9;
    /**
     * The numbering jumps from 9 to 16; only the listed values are valid FunctionType values.
     */
    public static final int FUNCTION_CROP_16_9 = 16;
    public static final int FUNCTION_CROP_2_3 = 17;
    public static final int FUNCTION_CROP_3_2 = 18;

    /**
     * Lists every constant above. A constant left out here would be flagged by lint where a
     * FunctionType is expected.
     */
    @IntDef({FUNCTION_ROTATE_FREE, FUNCTION_ROTATE_HORIZON, FUNCTION_ROTATE_VERTICAL,
            FUNCTION_CROP_FREE, FUNCTION_CROP_ORIGINAL, FUNCTION_CROP_1_1, FUNCTION_CROP_4_3,
            FUNCTION_CROP_3_4, FUNCTION_CROP_9_16, FUNCTION_CROP_16_9, FUNCTION_CROP_2_3, FUNCTION_CROP_3_2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FunctionType {
    }
}
