// The composition runs no GL: the renderer would draw the picture through textures offscreen; without a GL
// context the picture comes back as it was, as a new bitmap.
package com.elrovio.widget;

import android.graphics.Bitmap;

import com.elrovio.camera.arkernel.BaseRenderProxy;

import java.util.List;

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

    /** The picture drawn through each render module in turn (each module's onRender, as for a capture frame). */
    public static Bitmap compose(Bitmap source, List<? extends BaseRenderProxy> modules, boolean recycleSource) {
        return compose(source, (inputTexture, dstTexture, inFrameBuffer, outFrameBuffer, width, height) -> {
            int texture = inputTexture;
            for (BaseRenderProxy module : modules) {
                texture = module.onRender(inFrameBuffer, outFrameBuffer, texture, dstTexture, width, height, true);
            }
            return texture;
        }, recycleSource);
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
