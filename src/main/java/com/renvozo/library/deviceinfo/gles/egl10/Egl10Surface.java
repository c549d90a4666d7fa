package com.renvozo.library.deviceinfo.gles.egl10;

import com.renvozo.library.deviceinfo.gles.EglSurfaceWrapper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * {@link EglSurfaceWrapper} 的 EGL 1.0 实现
 */
public class Egl10Surface extends EglSurfaceWrapper {

    private EGLSurface surface;

    public Egl10Surface(EGLSurface surface) {
        this.surface = surface == null ? EGL10.EGL_NO_SURFACE : surface;
    }

    public EGLSurface getSurface() {
        return surface;
    }

    @Override
    public boolean isEmpty() {
        return surface == EGL10.EGL_NO_SURFACE;
    }

    @Override
    public void release() {
        // Only forgets the handle; the owning core destroys the EGL surface.
        surface = EGL10.EGL_NO_SURFACE;
    }
}
