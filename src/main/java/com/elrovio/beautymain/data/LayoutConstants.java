package com.elrovio.beautymain.data;

/**
 * 美颜界面底部布局相关常量
 */
public class LayoutConstants {

    /**
     * 基准宽度 750
     */
    public static final float BASE_WIDTH = 750.0F;

    /**
     * 每格占宽度的比例
     */
    public static final float BASE_RATIO = 0.32f;

    /**
     * 底部Item的缩放比例
     */
    public static final float STEP_SCALE = 0.026666667F;

    /**
     * 底部Item的偏移比例
     */
    public static final float STEP_OFFSET = 0.0053333333F;
}
