package com.elrovio.beautyplus;

/**
 * Keeps the size of the last photo loaded into the editor.
 */
public class ImageSizeTracker {

    private static final ImageSizeTracker INSTANCE = new ImageSizeTracker();

    private int width;
    private int height;

    public static ImageSizeTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
