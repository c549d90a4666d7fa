// Stand-in for the GL library's context listener (com.renvozo.library.egl.engine.listener): told when an engine's
// GL context is created (with its frame), paused and released.
package com.renvozo.library.egl.engine.listener;

import com.renvozo.library.egl.data.RenderFrame;

public interface GlContextListener {

    void onGlContextCreated(RenderFrame frame);

    void onGlContextPaused();

    void onGlContextReleased();
}
