// Stand-in for the render architecture's renderer chain (GL rendering is not rebuilt here): the renderers of one
// camera host in the order they draw a frame; each takes the previous one's output texture.
package com.renvozo.library.renderarch.arch.consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RendererManager {

    /** One drawing step: draws srcTexture into dstTexture and returns the texture that holds the result. */
    public interface Renderer {
        int render(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture, int width, int height,
                   boolean isCaptureFrame);
    }

    private final List<Renderer> renderers = new ArrayList<>();

    public synchronized void setRenderers(Renderer... order) {
        renderers.clear();
        renderers.addAll(Arrays.asList(order));
    }

    public synchronized List<Renderer> getRenderers() {
        return new ArrayList<>(renderers);
    }

    /** Runs the chain; the result of one renderer is the next one's source. */
    public synchronized int render(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture, int width,
                                   int height, boolean isCaptureFrame) {
        int texture = srcTexture;
        for (Renderer renderer : renderers) {
            if (renderer != null) {
                texture = renderer.render(srcFrameBuffer, dstFrameBuffer, texture, dstTexture, width, height, isCaptureFrame);
            }
        }
        return texture;
    }
}
