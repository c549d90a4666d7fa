// Stand-in for the object (animal) detector's result (detection kernels are not rebuilt): a handle, the image
// width and the detected region; the detector stand-in finds no animal, so the count stays 0.
package com.renvozo.mtobjdetect;

public class MTAnimalData {

    /** Handle the detector fills (renamed field of the SDK). */
    public long a;
    public long nativeInstance;
    private int imageWidth;
    private int regionWidth;
    private int regionHeight;
    private float regionTop;
    private float regionLeft;
    private int orientation;
    private int animalCount;

    public void setImageWidth(int width) {
        imageWidth = width;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setDetectRegion(int width, int height, float top, float left, int orientation) {
        regionWidth = width;
        regionHeight = height;
        regionTop = top;
        regionLeft = left;
        this.orientation = orientation;
    }

    public int getAnimalCount() {
        return animalCount;
    }
}
