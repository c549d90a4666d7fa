// Stand-in for the camera SDK's touch callbacks (no camera device runs here): a node handed the preview's touch
// events; it may ask to intercept them.
package com.renvozo.library.camera.nodes.observer;

import android.view.MotionEvent;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface CameraTouchObserver extends NodesObserver {
    default boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    default boolean shouldInterceptTouch() {
        return false;
    }
}
