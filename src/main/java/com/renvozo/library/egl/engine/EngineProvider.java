/*
 * Gives access to the three engine handles of the chain; each getter must return a non-null
 * handle.
 */
package com.renvozo.library.egl.engine;

import androidx.annotation.NonNull;

import com.renvozo.library.egl.core.engine.handle.EngineHandle;

public interface EngineProvider {

    @NonNull
    EngineHandle getResourceEngine();

    @NonNull
    EngineHandle getPrimaryEngine();

    @NonNull
    EngineHandle getRenderEngine();

}
