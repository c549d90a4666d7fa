// Stand-in for the camera SDK's node told when the GL engines finish.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.observer.base.NodeItem;

public interface FinishNode extends NodeItem {
    void onFinish();
}
