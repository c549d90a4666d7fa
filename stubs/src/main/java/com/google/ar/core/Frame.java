// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; a frame with no hits
// and an empty point cloud, its camera in the tracking state its session gave it.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.List;

public class Frame {

    private final Camera camera;

    Frame(TrackingState trackingState) {
        camera = new Camera(trackingState);
    }

    public Camera getCamera() {
        return camera;
    }

    public List<HitResult> hitTest(float x, float y) {
        return new ArrayList<>();
    }

    public List<HitResult> hitTest(float x, float y, float approximateDistance) {
        return new ArrayList<>();
    }

    public PointCloud acquirePointCloud() {
        return new PointCloud();
    }
}
