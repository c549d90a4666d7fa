/*
 * Holds a category's title string resource, name and type. The type starts as TYPE_1, and setType
 * accepts any int, not only TYPE_1 to TYPE_4. titleRes stays 0 until setTitleRes is called.
 */
package com.elrovio.beautyplus.data;

import androidx.annotation.StringRes;

/**
 * 分类
 */

public class CategoryItem {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public void setTitleRes(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @StringRes
    private int titleRes;
    private int type = TYPE_1;

    public void setType(int type) {
        this.type = type;
    }

    private String name;

    public String getName() {
        return name;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }
}
