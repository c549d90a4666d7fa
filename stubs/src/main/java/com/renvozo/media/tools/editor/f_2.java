// Stand-in for the vendor media tools' renamed video editor (com.renvozo.media.tools.editor, native, not served):
// reads a clip's size and duration through the platform's MediaMetadataRetriever.
package com.renvozo.media.tools.editor;

import android.media.MediaMetadataRetriever;

public class f_2 {
    private MediaMetadataRetriever retriever;
    private int showWidth;
    private int showHeight;
    private double durationSeconds;

    public boolean open(String path) {
        close();
        if (path == null) {
            return false;
        }
        retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean turned = rotation % 180 != 0;
            showWidth = turned ? height : width;
            showHeight = turned ? width : height;
            durationSeconds = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
            return true;
        } catch (RuntimeException e) {
            close();
            return false;
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getShowWidth() { return showWidth; }
    public int getShowHeight() { return showHeight; }

    /** The clip's duration in seconds. */
    public double getVideoDuration() { return durationSeconds; }

    public void close() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            retriever = null;
        }
    }
}
