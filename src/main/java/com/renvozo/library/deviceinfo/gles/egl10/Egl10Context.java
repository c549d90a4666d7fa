/*
 * Holds the EGL 1.0 context that Egl10Core creates, with EGL_NO_CONTEXT standing for empty.
 */
package com.renvozo.library.deviceinfo.gles.egl10;

import androidx.annotation.NonNull;

import com.renvozo.library.deviceinfo.gles.EglContextWrapper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * {@link EglContextWrapper} 的 EGL 1.0 实现
 *
 */

public class Egl10Context extends EglContextWrapper {
    private EGLContext context = EGL10.EGL_NO_CONTEXT;

    public Egl10Context() {
    }

    public Egl10Context(EGLContext context) {
        this.context = context;
    }

    /**
     * Replaces any previous context without destroying it.
     */
    public void setContext(@NonNull EGLContext context) {
        this.context = context;
    }

    /**
     * Only drops the reference; Egl10Core.release destroys the native context with
     * eglDestroyContext before calling this.
     */
    @Override
    public void release() {
        context = EGL10.EGL_NO_CONTEXT;
    }

    public EGLContext getContext() {
        return context;
    }

    @Override
    public boolean isEmpty() {
        return context == EGL10.EGL_NO_CONTEXT;
    }
}
