// Stand-in for the camera SDK's gesture callbacks (no camera device runs here): a node handed the preview's
// gestures (taps, scrolls, flings, one- and two-finger events). Each returns whether it consumed the gesture.
package com.renvozo.library.camera.nodes.observer;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface CameraGestureObserver extends NodesObserver {
    default boolean onDown(MotionEvent event) {
        return false;
    }

    default void onShowPress(MotionEvent event) {
    }

    default boolean onTap(MotionEvent firstFingerDownEvent, MotionEvent firstFingerUpEvent) {
        return false;
    }

    default boolean onDoubleTap(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, MotionEvent firstFingerMoveDownEvent) {
        return false;
    }

    default boolean onLongPress(MotionEvent event) {
        return false;
    }

    default boolean onLongPressUp(MotionEvent event) {
        return false;
    }

    default boolean onScroll(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, float distanceX, float distanceY) {
        return false;
    }

    default boolean onMajorScroll(MotionEvent firstFingerDownEvent, MotionEvent firstFingerMoveEvent, float distanceX, float distanceY) {
        return false;
    }

    default boolean onFling(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromLeftToRight(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromRightToLeft(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromBottomToTop(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    default boolean onFlingFromTopToBottom(MotionEvent firstFingerPosition, MotionEvent secondFingerPosition, float velocityX, float velocityY) {
        return false;
    }

    default boolean onMajorFingerDown(MotionEvent event) {
        return false;
    }

    default boolean onMajorFingerUp(MotionEvent event) {
        return false;
    }

    default boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    default boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    default void onMultiFingerEvent(MotionEvent firstEvent, MotionEvent secondEvent, boolean finished) {
    }

    default void onCancel(PointF firstFingerPosition, MotionEvent event) {
    }
}
