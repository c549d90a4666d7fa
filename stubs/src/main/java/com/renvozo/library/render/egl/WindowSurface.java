// Stand-in for the vendor render library (com.renvozo.library.render.egl): an on-screen EGL surface; no EGL surface is created, so its size stays 0x0.
package com.renvozo.library.render.egl;

public class WindowSurface {

    private boolean released;

    public WindowSurface(RenderFrame frame, Object surface, boolean releaseSurface) {
    }

    public boolean makeCurrent() {
        return !released;
    }

    public void swapBuffers() {
    }

    public void setPresentationTime(long nanos) {
    }

    public void release() {
        released = true;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
