package com.elrovio.beautyplus.util;

/**
 * 美型（脸型）类型：瘦脸 0、下巴 1、大眼 2、瘦鼻 3、嘴巴 10、鼻子长短 11、缩头 13、一键美型 14。
 * The other types (beauty level, soft hair, tone, acne, wrinkles ...) are skin effects.
 */
public class BeautyTypes {

    public static boolean isBeautyType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 10:
            case 11:
            case 13:
            case 14:
                return true;
            default:
                return false;
        }
    }
}
