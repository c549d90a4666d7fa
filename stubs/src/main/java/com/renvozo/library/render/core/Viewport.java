// Stand-in for the vendor render library (com.renvozo.library.render.core): the GL viewport rectangle.
package com.renvozo.library.render.core;

import android.opengl.GLES20;

public class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;

    public void apply() {
        GLES20.glViewport(x, y, width, height);
    }
}
