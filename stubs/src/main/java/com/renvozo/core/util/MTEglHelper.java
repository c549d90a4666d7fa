// Stand-in for the image SDK's offscreen EGL context helper (GL processing is not rebuilt here): it records the
// surface size a still picture is processed at; no GL context is made.
package com.renvozo.core.util;

public class MTEglHelper {
    private int width;
    private int height;

    public void createGLContext(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void releaseGLContext() {
        width = 0;
        height = 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
