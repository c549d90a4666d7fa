/*
 * Node lifecycle observer that is handed an ArEngine instance through its single onDetect
 * callback.
 */
package com.renvozo.library.ar.camera;

import com.renvozo.library.ar.engine.ArEngine;
import com.renvozo.library.camera.nodes.observer.core.NodesLifecycleObserver;

/**
 * 相机监听者。
 */
public interface ArDetectListener extends NodesLifecycleObserver {
    void onDetect(ArEngine arSession);
}
