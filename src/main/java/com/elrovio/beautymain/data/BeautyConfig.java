/*
 * Static defaults on a 0 to 100 scale for the beauty tools, the key of the one-key beauty switch,
 * and the three purchase states used for statistics.
 */
package com.elrovio.beautymain.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 美颜各工具的默认强度（0-100）与统计用的购买状态
 */
public class BeautyConfig {

    /** 已购买 */
    public static final int PURCHASED = 0;
    /** 未购买可试用 */
    public static final int NOT_PURCHASED_TRIAL = 1;
    /** 未购买不可试用 */
    public static final int NOT_PURCHASED = 2;

    /**
     * Source retention only: lint checks the annotated ints, but nothing enforces them at run
     * time.
     */
    @IntDef({PURCHASED, NOT_PURCHASED_TRIAL, NOT_PURCHASED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseStatusType {
    }

    /** 一键美颜开关在 SettingPrefs 中的键 */
    private static final int SIMPLE_BEAUTY_KEY = 1;

    /**
     * Exposes the private key constant.
     */
    public static int getSimpleBeautyKey() {
        return SIMPLE_BEAUTY_KEY;
    }

    /**
     * Each default is a fixed value within 0 to 100; acne starts at full strength, 100.
     */
    public static int getSmoothDefault() {
        return 60;
    }

    public static int getDefaultAcneProgress() {
        return 100;
    }

    public static int getDarkCircleDefaultProgress() {
        return 70;
    }

    public static int getEyesEnlargeProgress() {
        return 40;
    }

    public static int getEyesBrightenProgress() {
        return 50;
    }

    public static int getTeethWhitenProgress() {
        return 60;
    }

    public static int getNarrowNoseDefault() {
        return 50;
    }

    public static int getContouringDefault() {
        return 50;
    }

    public static int getDefaultEnhanceProgress() {
        return 70;
    }

    /**
     * The body slim level starts at 40, the same as eye enlarge.
     */
    public static int getSlimLevel() {
        return 40;
    }
}
