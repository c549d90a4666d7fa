// Stand-in for the camera SDK's preview-frame callback (no camera device runs here): a node handed each preview
// frame's data.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;

public interface PreviewObserver extends NodesObserver {
    void onPreviewFrame(PreviewFrameData previewFrameData);
}
