/*
 * Mutable description of one camera frame: crop and detect rectangles, float bounds, an anchor
 * point, the frame size and a mirror flag. Setters keep the references they are given, so later
 * edits to a passed Rect show through here. isValid is the only logic, and it gates use of the
 * three rectangle fields.
 */
package com.elrovio.camera.detection.results;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class CameraFrameInfo {
    private Rect cropRect;
    private Rect detectRect;
    private RectF bounds;
    private Point anchor;
    private int frameWidth;
    private int frameHeight;
    private boolean mirrored;

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }


    public Rect getDetectRect() {
        return detectRect;
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public void setDetectRect(Rect detectRect) {
        this.detectRect = detectRect;
    }

    public Point getAnchor() {
        return anchor;
    }

    public void setAnchor(Point anchor) {
        this.anchor = anchor;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }


    /**
     * Returns false for a null object or when any of crop, detect or bounds is null; anchor, size
     * and the mirror flag are not checked, so a zero-sized frame with all three rectangles set
     * still passes.
     */
    public static boolean isValid(CameraFrameInfo cameraFrameInfo) {
        return cameraFrameInfo!=null
                && cameraFrameInfo.getCropRect()!=null
                && cameraFrameInfo.getDetectRect()!=null
                && cameraFrameInfo.getBounds()!=null;
    }

}
