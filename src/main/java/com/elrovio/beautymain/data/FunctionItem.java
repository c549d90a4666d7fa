/*
 * Immutable entry of a second-level menu: a function id plus icon and title resource ids. The
 * constructor annotations let lint check that id is a BeautyConstants.FunctionType value and that
 * the other two are drawable and string resources.
 */
package com.elrovio.beautymain.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * 二级菜单中的一个功能（如旋转、裁剪比例）
 */
public class FunctionItem {

    private final int id;
    private final int iconRes;
    private final int titleRes;

    public FunctionItem(@BeautyConstants.FunctionType int id, @DrawableRes int iconRes, @StringRes int titleRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
