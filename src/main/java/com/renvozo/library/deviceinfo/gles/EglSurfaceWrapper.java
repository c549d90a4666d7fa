package com.renvozo.library.deviceinfo.gles;

/**
 * 对 EGLSurface 句柄的包装，抹平不同的 EGL version
 */
public abstract class EglSurfaceWrapper {
    /**
     * True when no surface is held, for example after release().
     */
    public abstract boolean isEmpty();

    public abstract void release();
}
