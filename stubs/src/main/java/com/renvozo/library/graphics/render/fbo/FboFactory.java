// Stand-in for the graphics library's frame buffer factory (GL is not rebuilt here): frame buffers of a size,
// each with its own texture id.
package com.renvozo.library.graphics.render.fbo;

import java.util.concurrent.atomic.AtomicInteger;

public final class FboFactory {
    private static final AtomicInteger NEXT_TEXTURE_ID = new AtomicInteger(1);

    private FboFactory() {
    }

    public static Fbo create(int width, int height) {
        return new Fbo(width, height, NEXT_TEXTURE_ID.getAndIncrement());
    }
}
