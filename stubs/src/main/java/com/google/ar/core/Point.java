// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; a tracked feature point, with the tracking-method members the code calls.
package com.google.ar.core;

public class Point implements Trackable {

    public enum TrackingMethod {
        NOT_TRACKING, DISTANCE_GUESS, DISTANCE_GUESS_AND_REAL_DEPTH
    }

    private final Pose guessPose;
    private final Pose depthPose;
    private final TrackingMethod method;

    public Point(Pose guessPose, Pose depthPose, TrackingMethod method) {
        this.guessPose = guessPose;
        this.depthPose = depthPose;
        this.method = method;
    }

    public TrackingMethod getTrackingMethod() {
        return method;
    }

    public Pose getPoseFromRealDepth() {
        return depthPose;
    }

    public Pose getPoseFromDistanceGuess() {
        return guessPose;
    }

    @Override
    public TrackingState getTrackingState() {
        return method == TrackingMethod.NOT_TRACKING ? TrackingState.STOPPED : TrackingState.TRACKING;
    }
}
