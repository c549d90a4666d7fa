// Stand-in for the vendor GL library's engine handle (com.renvozo.library.egl.core.engine.handle): a GL engine's
// thread, reachable through its handler.
package com.renvozo.library.egl.core.engine.handle;

import android.os.Handler;

import com.renvozo.library.egl.core.engine.RenderEngineListener;

public interface EngineHandle {

    Handler getHandler();

    void post(Runnable runnable);

    /** Whether the engine has prepared its GL state and runs. */
    boolean isRunning();

    /** Tells the listener when the engine has started, releases its GL state and has stopped. */
    void addListener(RenderEngineListener listener);
}
