// Plain stand-in for the GL bitmap composition (GL processing is not rebuilt here): the renderer would draw the
// picture through textures offscreen; without a GL context the picture comes back as it was, as a new bitmap.
package com.elrovio.widget;

import android.graphics.Bitmap;

/**
 * Renders a bitmap through a texture renderer and reads the result back.
 */
public class BitmapComposer {

    /**
     * Draws the input texture into the destination texture (frame buffers inFrameBuffer and
     * outFrameBuffer); returns the texture that holds the result.
     */
    public interface TextureRenderer {
        int render(int inputTexture, int dstTexture, int inFrameBuffer, int outFrameBuffer, int width, int height);
    }

    /** The composed picture; recycleSource recycles the source once it is no longer needed. */
    public static Bitmap compose(Bitmap source, TextureRenderer renderer, boolean recycleSource) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (recycleSource) {
            source.recycle();
        }
        return result;
    }
}
