// Stand-in for the render kit's engine state listener (com.renvozo.library.renderkit.arch.engine): told when a GL
// engine stage is prepared with its frame, released and quit.
package com.renvozo.library.renderkit.arch.engine;

import com.renvozo.library.egl.data.RenderFrame;

public interface EngineStateListener {

    void onPrepared(RenderFrame frame);

    void onReleased();

    void onQuit();
}
