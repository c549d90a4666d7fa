/*
 * An immutable pair of an entry type and an icon resource, both fixed at construction.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

/**
 * AR 面板里的功能入口项（IP 商店、GIPHY、千人千面等）：类型与图标。
 */
public class ArEntryItem {

    private final int type;
    private final int iconRes;

    public ArEntryItem(int type, int iconRes) {
        this.type = type;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }
}
