// Stand-in for the GL library's program set (com.renvozo.library.gles.draw; GL is not rebuilt): the program that
// draws a texture and the one that draws overlays on it.
package com.renvozo.library.gles.draw;

import com.renvozo.library.render.core.TextureProgram;

public class ProgramSet {

    private final TextureProgram textureProgram = new TextureProgram();
    private final TextureProgram overlayProgram = new TextureProgram();

    public TextureProgram getTextureProgram() {
        return textureProgram;
    }

    public TextureProgram getOverlayProgram() {
        return overlayProgram;
    }
}
