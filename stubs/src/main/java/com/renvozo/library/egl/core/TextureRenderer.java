// Stand-in for the GL library's texture renderer (com.renvozo.library.egl.core; GL is not rebuilt): the render
// library's texture program, drawing nothing, for the given number of input textures.
package com.renvozo.library.egl.core;

import com.renvozo.library.render.core.TextureProgram;

public class TextureRenderer extends TextureProgram {

    public TextureRenderer(int textureCount) {
    }

    public void release() {
    }
}
