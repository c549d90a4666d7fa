// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when a render scene has been rendered. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.renderarch.arch.data.scene.RenderScene;

public interface NodesRenderObserver extends NodesObserver {

    default void onSceneRendered(RenderScene scene) {
    }
}
