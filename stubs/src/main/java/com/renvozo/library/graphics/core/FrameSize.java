// Stand-in for the graphics library's frame size (com.renvozo.library.graphics.core).
package com.renvozo.library.graphics.core;

public class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
