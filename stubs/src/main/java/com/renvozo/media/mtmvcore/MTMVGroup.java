// Stand-in for the vendor video engine's track group (com.renvozo.media.mtmvcore, native, not served):
// b creates a group of a duration, a adds a track, c releases it.
package com.renvozo.media.mtmvcore;

import java.util.ArrayList;
import java.util.List;

public class MTMVGroup {
    private final long duration;
    private final List<MTITrack> tracks = new ArrayList<>();
    private boolean released;

    private MTMVGroup(long duration) {
        this.duration = duration;
    }

    public static MTMVGroup b(long duration) {
        return new MTMVGroup(duration);
    }

    public boolean a(MTITrack track) {
        return track != null && tracks.add(track);
    }

    public void c() {
        released = true;
        tracks.clear();
    }

    public long getDuration() { return duration; }
    public List<MTITrack> getTracks() { return tracks; }
    public boolean isReleased() { return released; }
}
