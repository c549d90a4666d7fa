// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; a tracked face mesh (empty here).
package com.google.ar.core;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AugmentedFace implements Trackable {

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.STOPPED;
    }

    public Pose getCenterPose() {
        return Pose.IDENTITY;
    }

    public FloatBuffer getMeshVertices() {
        return FloatBuffer.allocate(0);
    }

    public FloatBuffer getMeshNormals() {
        return FloatBuffer.allocate(0);
    }

    public FloatBuffer getMeshTextureCoordinates() {
        return FloatBuffer.allocate(0);
    }

    public ShortBuffer getMeshTriangleIndices() {
        return ShortBuffer.allocate(0);
    }
}
