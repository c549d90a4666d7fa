// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; something ARCore tracks.
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
