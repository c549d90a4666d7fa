/*
 * Two checks on a type number: only 15 is a switch type, and anything below 0 or above 20 counts
 * as extra (21 is extra, 20 is not).
 */
package com.elrovio.beautyplus.util;

/**
 * 美型功能类型：开关类型只记录开/关（类型 15，祛痘）；表外的扩展类型没有默认强度。
 */
public class BeautyTypeUtils {

    private static final int TYPE_REMOVE_ACNE = 15;
    private static final int LAST_TABLE_TYPE = 20;

    public static boolean isSwitchType(int type) {
        return type == TYPE_REMOVE_ACNE;
    }

    public static boolean isExtraType(int type) {
        return type < 0 || type > LAST_TABLE_TYPE;
    }
}
