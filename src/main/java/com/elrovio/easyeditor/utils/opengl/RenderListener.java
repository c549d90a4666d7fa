/*
 * Callbacks that EglRenderThread makes on its own thread: onCreate once, then the surface, size,
 * draw and release callbacks.
 */
package com.elrovio.easyeditor.utils.opengl;

public interface RenderListener {
    void onCreate();
     void onSurfaceCreated2();
     void onDrawFrame2();
     void onRelease();
     void onSurfaceChanged2(int width,int height);
}
