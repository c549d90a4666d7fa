// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the preview's rect and size. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesCameraPreviewObserver extends NodesObserver {

    default void onPreviewRectChanged(RectF previewRectInView, boolean isPreviewMirror, Rect previewRect, boolean isVideoMirror, Rect aspectRatioRect) {
    }

    default void onPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
    }
}
