// Stand-in for the AR kernel's per-frame image data (AR rendering is not rebuilt here): the grey image pushed for
// face-related effects and the valid rect inside it; reset after each frame.
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.Rect;

public class ARKernelImageDataInterfaceJNI {
    private byte[] grayData;
    private int width;
    private int height;
    private int stride;
    private int orientation;
    private final Rect validRect = new Rect();

    /** Keeps the grey image; returns its handle (0), or -1 when there is no image to push. */
    public int pushSourceGrayImageData(byte[] data, int width, int height, int stride, int orientation) {
        if (data == null || width <= 0 || height <= 0) {
            return -1;
        }
        grayData = data;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.orientation = orientation;
        return 0;
    }

    public void setImageValidRect(int handle, int x, int y, int width, int height) {
        if (handle == 0) {
            validRect.set(x, y, x + width, y + height);
        }
    }

    public Rect getImageValidRect() {
        return new Rect(validRect);
    }

    public boolean hasImage() {
        return grayData != null;
    }

    public void reset() {
        grayData = null;
        width = 0;
        height = 0;
        stride = 0;
        orientation = 0;
        validRect.setEmpty();
    }
}
