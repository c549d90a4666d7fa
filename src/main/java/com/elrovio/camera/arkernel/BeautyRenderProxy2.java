/*
 * Wraps a beauty renderer as a render proxy. init creates the renderer, mirror and style changes
 * are forwarded to it, and frames go through it only while the proxy is enabled.
 */
package com.elrovio.camera.arkernel;

import com.renvozo.render.a_2;

public class BeautyRenderProxy2 extends BaseRenderProxy {
    private a_2 beautyRenderer;

    @Override
    public void init() {
        beautyRenderer = new a_2();
        beautyRenderer.a();
        beautyRenderer.a(isEnabled());
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);
        if (beautyRenderer != null) {
            beautyRenderer.a(mirror);
        }
    }

    @Override
    public int renderFrame(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture,
                           int width, int height, boolean isMainMTProc) {
        // Before init, or while disabled, the source texture is returned unchanged, so the frame
        // passes through untouched.
        if (beautyRenderer != null && isEnabled()) {
            return beautyRenderer.renderToTexture(srcFrameBuffer, srcTexture, dstFrameBuffer, dstTexture, width, height);
        }
        return srcTexture;
    }

    @Override
    public void release() {

    }

    public void applyStyle(String dark_style) {
        if (beautyRenderer != null) {
            // The style is handed to queueEvent rather than set on the renderer directly. A null
            // style, which FilterRendererProxy sends when it clears a filter, is passed on as is.
            queueEvent(() -> beautyRenderer.a(dark_style));
        }
    }
}
