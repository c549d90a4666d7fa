// Stand-in for ARCore (com.google.ar.core, DEPS.md): no AR session runs under the host here; the AR camera with no tracking (identity poses).
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {

    public TrackingState getTrackingState() {
        return TrackingState.STOPPED;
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
