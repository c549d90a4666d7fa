// Stand-in for the GL library's render-engine listener (com.renvozo.library.egl.core.engine): told when a GL
// engine has started with its frame, releases its GL state and has stopped.
package com.renvozo.library.egl.core.engine;

import com.renvozo.library.egl.data.RenderFrame;

public interface RenderEngineListener {

    void onEngineStart(RenderFrame frame);

    void onEngineRelease();

    void onEngineStop();
}
