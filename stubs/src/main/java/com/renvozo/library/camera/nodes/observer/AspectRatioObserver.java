// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the aspect ratio set and switched. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface AspectRatioObserver extends NodesObserver {

    default void onAspectRatioSet(MTCamera.AspectRatio ratio) {
    }

    default void afterAspectRatioChanged(MTCamera.AspectRatio oldRatio, MTCamera.AspectRatio newRatio, boolean keepOld, boolean keepNew) {
    }
}
