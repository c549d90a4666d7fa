// Stand-in for the vendor video-to-GIF encoder (com.renvozo.core.mtgif, native, not served). The video
// engine is not rebuilt here: no conversion is available, so every conversion reports failure and the
// page shows its "GIF failed" state.
package com.renvozo.core.mtgif;

public class MTGif {

    public enum GIFSpeed {
        Speed_Normal
    }

    /** Converts part of a video into a GIF at output; false when it could not. */
    public static boolean convertVideo2Gif(String videoPath, String output, int startTime, int endTime, GIFSpeed speed, float quality) {
        return false;
    }
}
