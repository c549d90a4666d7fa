// Stand-in for the vendor render library (com.renvozo.library.render.core): the program that draws a texture; no GL program is built, draw does nothing.
package com.renvozo.library.render.core;

import java.nio.FloatBuffer;

public class TextureProgram {

    public void draw(FloatBuffer vertex, FloatBuffer texCoord, int[] textures, int target, int fbo, float[] texMatrix, float[] mvpMatrix) {
    }
}
