// Stand-in for the vendor render library (com.renvozo.library.render.core): a width and height pair.
package com.renvozo.library.render.core;

public class Size {
    public int width;
    public int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(Size other) {
        set(other.width, other.height);
    }

    public boolean isEqual(int width, int height) {
        return this.width == width && this.height == height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
