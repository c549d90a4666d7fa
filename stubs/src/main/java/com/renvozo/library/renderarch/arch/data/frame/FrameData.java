// Stand-in for the render architecture's per-frame data (com.renvozo.library.renderarch.arch.data.frame): the
// fields the preview receiver reads; no camera frames flow through it here.
package com.renvozo.library.renderarch.arch.data.frame;

import android.graphics.RectF;

import com.renvozo.library.render.core.Size;

import java.util.HashMap;
import java.util.Map;

public class FrameData {

    public final RectF validRect = new RectF(0f, 0f, 1f, 1f);
    public int textureOrientation;
    /** The frame's orientation (degrees) and its surface texture timestamp (ns). */
    public int orientation;
    public long timestamp;
    public int outputOrientation;
    public boolean cropTextureForOutput;
    public final Texture texture = new Texture();
    public final Statistics statistics = new Statistics();

    public static class Texture {
        public final Size size = new Size();

        public int getWidth() {
            return size.width;
        }

        public int getHeight() {
            return size.height;
        }
    }

    /** Start and end times of named steps within one frame. */
    public static class Statistics {
        private final Map<String, long[]> records = new HashMap<>();

        public void recordStart(String key, long time) {
            records.put(key, new long[]{time, 0});
        }

        public void recordEnd(String key, long time) {
            long[] record = records.get(key);
            if (record != null) {
                record[1] = time;
            }
        }
    }
}
