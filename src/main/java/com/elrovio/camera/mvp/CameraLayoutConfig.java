package com.elrovio.camera.mvp;

import com.elrovio.beautyplus.R;
import com.renvozo.library.k.d.b_2;
import com.renvozo.library.k.f.g_2;

/**
 * 相机与确认页共用的竖屏布局尺寸：顶栏、4:3 预览区和底栏的高度与位置（像素）。
 */
public class CameraLayoutConfig {

    /** 底栏高度，相机界面量出后写入；未写入时为屏幕去掉顶栏与 4:3 预览后剩下的高度 */
    public static int bottomBarHeight = Math.max(0, getScreenHeight() - getTopBarHeight() - getPreviewHeight());

    /** 底栏里标签的偏移，底部面板量出后写入 */
    public static int bottomLabelOffset;

    /** 相机窗口的高度，底部面板量出后写入；未写入时用屏幕高度 */
    private static int windowHeight;

    public static void setWindowHeight(int height) {
        windowHeight = height;
    }

    public static int getScreenHeight() {
        return windowHeight > 0 ? windowHeight : g_2.l();
    }

    public static int getTopBarHeight() {
        return (int) b_2.d(R.dimen.top_bar_height);
    }

    /** 4:3 预览的高度（屏幕宽的 4/3） */
    public static int getPreviewHeight() {
        return g_2.m() * 4 / 3;
    }

    /** 预览顶边：长屏上让出顶栏，否则贴顶 */
    public static int getTopOffset() {
        return g_2.p() ? getTopBarHeight() : 0;
    }

    /** 预览底边到屏幕底的距离 */
    public static int getBottomOffset() {
        return Math.max(0, getScreenHeight() - getTopOffset() - getPreviewHeight());
    }
}
