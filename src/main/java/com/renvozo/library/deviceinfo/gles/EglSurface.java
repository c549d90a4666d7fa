package com.renvozo.library.deviceinfo.gles;

import java.io.File;
import java.io.IOException;

/**
 * 对 EGLSurface 的抽象，抹平不同的 EGL version
 */

public abstract class EglSurface {
    /**
     * Creates a window surface.
     */
    public abstract void createWindowSurface(Object surface);

    /**
     * Creates an off-screen surface.
     */
    public abstract void createPbufferSurface(int width, int height);

    /**
     * Returns the surface's width, in pixels.
     */
    public abstract int getWidth();

    /**
     * Returns the surface's height, in pixels.
     */
    public abstract int getHeight();


    /**
     * Release the EGL surface.
     */
    public abstract void release();

    /**
     * Makes our EGL context and surface current.
     */
    public abstract boolean makeCurrent();

    /**
     * Make current surface.
     * @param readSurface Egl surface to read.
     */
    public abstract void makeCurrentRead(EglSurface readSurface);

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public abstract boolean swapBuffers();

    /**
     * Sends the presentation time stamp to EGL.
     *
     * @param nsecs Timestamp, in nanoseconds.
     */
    public abstract void setPresentationTime(long nsecs);



    /**
     * Saves the EGL surface to a file.
     * <p>
     * Expects that this object's EGL surface is current.
     *
     * @throws IOException if the output file could not be written
     */
    public abstract void saveFrame(File file) throws IOException;
}
