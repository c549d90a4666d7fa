// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; the AR camera of a
// frame, at the origin (identity poses), in the tracking state its session gave the frame.
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {

    private final TrackingState trackingState;

    Camera(TrackingState trackingState) {
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public Pose getPose() {
        return Pose.IDENTITY;
    }

    public Pose getDisplayOrientedPose() {
        return Pose.IDENTITY;
    }

    public void getViewMatrix(float[] viewMatrix, int offset) {
        Matrix.setIdentityM(viewMatrix, offset);
    }

    public void getProjectionMatrix(float[] dest, int offset, float near, float far) {
        Matrix.setIdentityM(dest, offset);
    }
}
