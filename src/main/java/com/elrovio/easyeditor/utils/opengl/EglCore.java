/*
 * Sets up one EGL display and GLES2 context, then binds a window surface to it. init must run
 * before setSurface. setSurface destroys any previous surface and makes the new one current on the
 * calling thread. swapBuffers presents the surface and gives false when there is none. release
 * unbinds, destroys the surface and context, terminates the display, and does nothing before init
 * or after an earlier release.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * 渲染线程的 EGL 环境：一个 GLES2 上下文（可与另一个上下文共享）和当前的窗口 surface。
 * 所有方法都在 {@link EglRenderThread} 上调用。
 */
public class EglCore {

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public void init(EGLContext sharedContext) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Major and minor version go into the two slots of the same array.
        EGL14.eglInitialize(display, version, 0, version, 1);
        // An RGBA 8888 config that can run GLES2; only the first match is kept.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        config = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, config,
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext, contextAttributes, 0);
    }

    public EGLContext getEglContext() {
        return context;
    }

    /**
     * Makes a window surface for the Surface/SurfaceTexture current, replacing the previous one.
     */
    public void setSurface(Object nativeWindow) {
        // The old surface is destroyed first, so at most one window surface exists at a time.
        releaseSurface();
        surface = EGL14.eglCreateWindowSurface(display, config, nativeWindow, new int[]{EGL14.EGL_NONE}, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("eglCreateWindowSurface failed: " + EGL14.eglGetError());
        }
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public boolean swapBuffers() {
        // Returns false without calling EGL when there is no surface.
        return surface != EGL14.EGL_NO_SURFACE && EGL14.eglSwapBuffers(display, surface);
    }

    public void release() {
        if (display == EGL14.EGL_NO_DISPLAY) {
            return;
        }
        // Unbinds from this thread first, so the surface and context are not current when they are
        // destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        releaseSurface();
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
    }

    private void releaseSurface() {
        if (surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
    }
}
