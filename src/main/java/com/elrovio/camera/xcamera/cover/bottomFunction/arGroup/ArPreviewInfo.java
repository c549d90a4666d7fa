/*
 * An immutable holder for one long-press preview: the material, the point given for it and its
 * list position, all set once in the constructor.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.graphics.Point;

import com.renvozo.template.bean.ArMaterial;

/**
 * 长按素材预览：被按住的素材、它在屏幕上的位置和列表位置
 */
public class ArPreviewInfo {

    private final ArMaterial material;

    /**
     * The Point is kept as given, so changes the caller makes to it show here.
     */
    private final Point location;

    private final int position;

    public ArPreviewInfo(ArMaterial material, Point location, int position) {
        this.material = material;
        this.location = location;
        this.position = position;
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public Point getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }
}
