/*
 * Moves bottom panels up on screens longer than 16:9 by the half excess that getExtraBottom
 * computes. Every public adapt, adjust, fit, apply, bind and setup entry that takes only a view
 * delegates to fit, which adds that amount to the view's current bottom padding.
 * adjustBottomHeight instead sets a layout height of base plus extra. Because padding is added
 * rather than set, calling fit twice on the same view adds the amount twice.
 */
package com.elrovio.beautymain.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 编辑页底部面板的适配：屏幕比 16:9 更长时，把多出的高度的一半加到面板底部，让面板离开手势区
 */
public class BeautyViewUtils {

    private static final float BASE_RATIO = 16f / 9f;

    /** 屏幕比 16:9 多出的高度的一半（像素）；不长于 16:9 时为 0 */
    public static int getExtraBottom(Activity activity) {
        if (activity == null) {
            return 0;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The short and long sides are used, so the result is the same in either orientation.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        // Example: 1080x2340 gives 2340 - 1080 * 16/9 = 2340 - 1920 = 420, so the method returns
        // 210; 1080x1920 gives 0 and returns 0.
        int extra = (int) (height - width * BASE_RATIO);
        return extra > 0 ? extra / 2 : 0;
    }

    /**
     * Apply once per view, since repeated calls stack the extra padding.
     */
    private static void fit(Activity activity, View view) {
        if (view == null) {
            return;
        }
        int extra = getExtraBottom(activity);
        if (extra > 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + extra);
        }
    }

    /** 面板高度固定时，高度也随之增加 */
    public static void adjustBottomHeight(Activity activity, View view, int baseHeight) {
        if (view == null) {
            return;
        }
        int extra = getExtraBottom(activity);
        // Without layout params the height is left unchanged; baseHeight is in pixels, like extra.
        if (extra > 0 && view.getLayoutParams() != null) {
            view.getLayoutParams().height = baseHeight + extra;
            // requestLayout is needed for the changed height to take effect.
            view.requestLayout();
        }
    }

    public static void adaptBottomLayout(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adaptLayout(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adaptRecyclerView(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustBottomMargin(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustBottomMenu(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustBottomView(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustLayout(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustMaterialContainer(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustOperatorContainer(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustPreviewSize(Activity activity, View view) {
        fit(activity, view);
    }

    public static void adjustTopBarHeight(Activity activity, View view) {
        fit(activity, view);
    }

    public static void applyLayout(Activity activity, View view) {
        fit(activity, view);
    }

    public static void bindToActivity(Activity activity, View view) {
        fit(activity, view);
    }

    public static void fitBottomBar(Activity activity, View view) {
        fit(activity, view);
    }

    public static void fitBottomMenu(Activity activity, View view) {
        fit(activity, view);
    }

    public static void fitDispersionPanel(Activity activity, View view) {
        fit(activity, view);
    }

    public static void fitOperatorContainer(Activity activity, View view) {
        fit(activity, view);
    }

    public static void fitSeekBarPanel(Activity activity, View view) {
        fit(activity, view);
    }

    public static void setupBottomMenu(Activity activity, View view) {
        fit(activity, view);
    }
}
