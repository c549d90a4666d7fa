// Stand-in for the render architecture's detection input (no camera frames flow through it here): one frame's
// image as bytes and/or as a buffer, which of the two to use, and the valid part of the image (fractions).
package com.renvozo.library.renderarch.arch.data.frame;

import android.graphics.RectF;

import java.nio.ByteBuffer;

public class DetectInputData {
    public final ByteImage byteImage = new ByteImage();
    public final BufferImage bufferImage = new BufferImage();
    public boolean useBufferImage;
    public final RectF validRect = new RectF(0f, 0f, 1f, 1f);

    public static class ByteImage {
        public byte[] data;
        public int width;
        public int height;
        public int orientation;
    }

    public static class BufferImage {
        public ByteBuffer buffer;
        public int width;
        public int height;
        public int stride;
        public int orientation;
    }
}
