// Stand-in for the render architecture's image buffer of a frame (no camera frames flow through it here): the
// bytes (Y plane or grey), size and orientation.
package com.renvozo.library.renderarch.arch.data.frame;

public class FrameBuffer {
    public byte[] data;
    public int width;
    public int height;
    public int orientation;
}
