// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the preview's area, valid rect and surface resets and restarts. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.graphics.Rect;
import android.graphics.RectF;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface PreviewParamsObserver extends NodesObserver {

    default void onPreviewParamsChanged(RectF focusRect, boolean cameraDiscard, Rect visibleRect, boolean rectTrans, Rect previewClipRect) {
    }

    default void onValidRectChanged(RectF validRect) {
    }

    default void onPreviewSurfaceReset() {
    }

    default void onPreviewRestart() {
    }
}
