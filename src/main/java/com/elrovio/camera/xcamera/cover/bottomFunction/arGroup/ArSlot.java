/*
 * Pairs an AR material with a Point and a fixed index in a grid of five slots per row.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.graphics.Point;

import com.renvozo.template.bean.ArMaterial;

public class ArSlot {

    private ArMaterial material;

    private Point point;

    private int index;


    public ArSlot(ArMaterial material, Point point, int index) {
        this.material = material;
        this.point = point;
        this.index = index;
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public Point getPoint() {
        return point;
    }

    public boolean isRowStart() {
        // With five slots per row, indexes 0, 5 and 10 start a row and 4, 9 and 14 end one; a
        // negative index is neither, since Java's % keeps the sign.
        return index % 5 == 0;
    }

    public boolean isRowEnd() {
        return index % 5 == 4;
    }

    public void setMaterial(ArMaterial material) {
        this.material = material;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
