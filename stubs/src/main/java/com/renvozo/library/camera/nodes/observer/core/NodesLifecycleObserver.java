// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes.observer.core): a node told of the
// camera screen's lifecycle.
package com.renvozo.library.camera.nodes.observer.core;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesLifecycleObserver extends NodesObserver {
}
