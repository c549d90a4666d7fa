/*
 * Holds a frame's rotation, width and height as plain ints, with no units, range checks or derived
 * values; unset fields read as 0.
 */
package com.elrovio.camera.detection.results;

public class FrameMetrics {

    private int rotation;
    private int width;
    private int height;

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
