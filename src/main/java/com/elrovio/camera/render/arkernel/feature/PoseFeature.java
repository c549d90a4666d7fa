/*
 * Follows the tracking state: the camera panel is enabled only while tracking, and touches are
 * taken only then. Each finger lift during tracking counts one stroke, and undoPaint takes strokes
 * back one at a time.
 */
package com.elrovio.camera.render.arkernel.feature;

import com.elrovio.camera.mvp.view.CameraPanelView;
import com.google.ar.core.TrackingState;

/**
 * AR 内核的 ARCore 姿态（涂鸦）功能项：跟着 ARCore 的跟踪状态，没在跟踪时关掉相机面板的操作；
 * 撤销最后一笔涂鸦。
 */
public class PoseFeature extends Feature2 {
    private final CameraPanelView cameraPanelView;
    private volatile TrackingState trackingState;
    /**
     * Count of finished strokes; raised on each lift and lowered by undoPaint.
     */
    private int strokeCount;

    public PoseFeature(CameraPanelView cameraPanelView) {
        this.cameraPanelView = cameraPanelView;
    }

    public void updateTrackingState(TrackingState state) {
        trackingState = state;
        if (cameraPanelView != null) {
            // Any state other than TRACKING, including null, turns the panel off.
            cameraPanelView.setEnabled(state == TrackingState.TRACKING);
        }
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Returning false leaves the touch to other handlers while tracking is lost.
        if (!isEnabled() || trackingState != TrackingState.TRACKING) {
            return false;
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            // Every event of a stroke is consumed, but only the lift adds to the count.
            strokeCount++;
        }
        return true;
    }

    /** Removes the last stroke; false when there is none. */
    public boolean undoPaint() {
        // Keeps the count from going below zero.
        if (strokeCount == 0) {
            return false;
        }
        strokeCount--;
        return true;
    }
}
