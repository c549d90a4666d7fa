// Stand-in for the GL library's render frame (GL is not rebuilt): the shared EGL context an engine offers to the
// engines after it; here no EGL context is made, so it is null.
package com.renvozo.library.egl.data;

import android.opengl.EGLContext;

public class RenderFrame {

    private final EGLContext sharedContext;

    public RenderFrame(EGLContext sharedContext) {
        this.sharedContext = sharedContext;
    }

    public EGLContext getSharedContext() {
        return sharedContext;
    }
}
