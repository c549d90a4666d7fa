// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the camera layout, its rects and saved pictures. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.graphics.Rect;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesUiObserver extends NodesObserver {

    default void onCameraLayoutCreated(MTCameraLayout layout) {
    }

    default void onCameraLayoutRectChanged(MTCameraLayout layout, Rect screenRect, Rect previewRect) {
    }

    default void onPictureSaved(String picturePath) {
    }
}
