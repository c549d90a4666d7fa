// Stand-in for the vendor video engine's video track factory (com.renvozo.media.mtmvcore, native, not served).
package com.renvozo.media.mtmvcore;

public class MTMVTrack extends MTITrack {

    private MTMVTrack(String source, long startPos, long duration) {
        super(source, startPos, duration);
    }

    /** A track of the file from fileStart, lasting duration ms, placed at startPos on the time line. */
    public static MTMVTrack CreateVideoTrack(String source, long startPos, long duration, long fileStart) {
        return new MTMVTrack(source, startPos, duration);
    }
}
