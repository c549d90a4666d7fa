// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; the tracking states only.
package com.google.ar.core;

public enum TrackingState {
    TRACKING, PAUSED, STOPPED
}
