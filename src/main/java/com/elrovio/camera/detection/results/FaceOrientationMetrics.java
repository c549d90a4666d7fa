/*
 * Plain mutable holder of three ints, angle, depth and index, with no units, range checks or
 * derived values; unset fields read as 0.
 */
package com.elrovio.camera.detection.results;

public class FaceOrientationMetrics {

    private int angle;
    private int depth;
    private int index;

    public int getAngle() {
        return angle;
    }

    public int getDepth() {
        return depth;
    }

    public int getIndex() {
        return index;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setIndex(int index) {
        this.index = index;
    }



}
