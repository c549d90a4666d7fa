// Stand-in for the camera SDK's node told of the GL engines' stop steps.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.observer.base.NodeItem;

public interface LifecycleNode extends NodeItem {
    void onBeforeEngineStop();

    void onAllEngineStopBeforeFinish();
}
