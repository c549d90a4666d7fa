package com.elrovio.camera.mvp;

/**
 * The camera screen's measured layout, kept for the covers and panels: the window height, the
 * bottom panel's height and the bottom labels' offset (BottomFunctionViewModel.updateLayout fills
 * them).
 */
public class CameraLayoutParams {

    private static int windowHeight;

    public static int bottomHeight;

    public static int bottomLabelOffset;

    public static int getWindowHeight() {
        return windowHeight;
    }

    public static void setWindowHeight(int height) {
        windowHeight = height;
    }
}
