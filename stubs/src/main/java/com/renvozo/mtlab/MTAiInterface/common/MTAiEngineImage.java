// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.common;

import java.nio.ByteBuffer;

public class MTAiEngineImage {
    public final int width;
    public final int height;
    public final int format;
    public final int orientation;
    public final int stride;
    public final byte[] data;
    public final ByteBuffer buffer;

    private MTAiEngineImage(int width, int height, byte[] data, ByteBuffer buffer, int format, int orientation, int stride) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.buffer = buffer;
        this.format = format;
        this.orientation = orientation;
        this.stride = stride;
    }

    public static MTAiEngineImage createImageFromFormatByteArray(int width, int height, byte[] data, int format, int orientation, int stride) {
        return new MTAiEngineImage(width, height, data, null, format, orientation, stride);
    }

    public static MTAiEngineImage createImageFromFormatByteBuffer(int width, int height, ByteBuffer data, int format, int orientation, int stride) {
        return new MTAiEngineImage(width, height, null, data, format, orientation, stride);
    }
}
