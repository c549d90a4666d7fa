/*
 * Mutable holder for four float edge coordinates, with plain getters and setters and no check that
 * left stays below right or top below bottom.
 */
package com.elrovio.beautyplus.util.bean;

public class FloatRect {
    /**
     * Package-private, so classes in the same package can read or write these directly without the
     * setters.
     */
    float left, top, right, bottom;


    public float getBottom() {
        return bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }
}
