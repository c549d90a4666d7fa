// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; a session that tracks
// what a run supplies (supplyTrackables: faces, points) and whose update hands back the next frame, whose camera
// tracks while the session has something to track (paused while nothing is supplied).
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Session {

    private static volatile List<Trackable> supplied = new ArrayList<>();

    /** What every session tracks from now on (null: nothing). */
    public static void supplyTrackables(List<? extends Trackable> trackables) {
        supplied = trackables == null ? new ArrayList<>() : new ArrayList<>(trackables);
    }

    public Frame update() {
        return new Frame(supplied.isEmpty() ? TrackingState.PAUSED : TrackingState.TRACKING);
    }

    public <T extends Trackable> Collection<T> getAllTrackables(Class<T> filterClass) {
        List<T> result = new ArrayList<>();
        for (Trackable trackable : supplied) {
            if (filterClass.isInstance(trackable)) {
                result.add(filterClass.cast(trackable));
            }
        }
        return result;
    }
}
