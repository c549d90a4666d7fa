// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when the camera switches between front and back. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface FacingChangeObserver extends NodesObserver {

    default void onFacingChangeStart(MTCamera.Facing facing) {
    }

    default void onFacingChanged(MTCamera.Facing newFacing, MTCamera.Facing currentFacing) {
    }
}
