// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; one result of a hit test.
package com.google.ar.core;

public class HitResult {

    private final Trackable trackable;

    public HitResult(Trackable trackable) {
        this.trackable = trackable;
    }

    public Trackable getTrackable() {
        return trackable;
    }
}
