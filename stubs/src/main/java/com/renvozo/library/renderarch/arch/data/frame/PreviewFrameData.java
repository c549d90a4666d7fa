// Stand-in for the render architecture's preview frame data (no camera device runs here): one preview (or
// captured) frame as bytes and as an RGBA buffer, with the device and frame orientation and the camera's facing.
// Whoever builds a frame (the camera stand-in, or ImageProcessor for a still picture) fills it; the AR kernel
// and the detectors read it.
package com.renvozo.library.renderarch.arch.data.frame;

import java.nio.ByteBuffer;

public class PreviewFrameData {
    public boolean isCapture;
    public int deviceOrientation;
    public int frameOrientation;
    public boolean isBackFacing;
    public final BytesFrame bytesFrame = new BytesFrame();
    public final BufferFrame bufferFrame = new BufferFrame();

    /** A grey/YUV frame as bytes. */
    public static class BytesFrame {
        public byte[] data;
        public int width;
        public int height;
        public int stride;
        public int format;
        public int orientation;
    }

    /** An RGBA frame in a direct buffer. */
    public static class BufferFrame {
        public ByteBuffer data;
        public int width;
        public int height;
        public int stride;
        public int format;
        public int orientation;
    }
}
