// Stand-in for the vendor render library (com.renvozo.library.render.core): the render thread worker that hands a texture program to the receivers.
package com.renvozo.library.render.core;

public interface RenderWorker {
    TextureProgram getTextureProgram();
}
