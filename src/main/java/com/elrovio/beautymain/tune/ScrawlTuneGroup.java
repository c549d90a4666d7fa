/*
 * Blends a brush layer over the source image in two scrawl modes. The chosen mode sets the blend
 * layer's opacity, and drawing mixes the source, slot 1 and a chosen layer texture into slot 0.
 * clearCanvas resets slot 2 to opaque black.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

/**
 * 算法美化——涂抹组
 */
public class ScrawlTuneGroup extends ProgressMixTuneGroup {

    private final static int MODE_COUNT = 2;

    private ChannelMixFilter brushGroup;

    public ScrawlTuneGroup(Context context) {
        super(context, MODE_COUNT, 6, 2);
        brushGroup = new ChannelMixFilter(context);
        addChild(brushGroup);
    }

    @Override
    public void applyScrawlMode(ScrawlMode mode) {
        super.applyScrawlMode(mode);
        // Mild uses 3/90 ≈ 0.033, severe 3/45 ≈ 0.067 and eraser 3/30 = 0.1; any other mode keeps
        // the current opacity.
        switch (mode) {
            case SCRAWL_MILD:
                blendLayer.setOpacity(AlphaMaskRenderer.MILD_STRENGTH);
                break;
            case SCRAWL_SEVERE:
                blendLayer.setOpacity(AlphaMaskRenderer.SEVERE_STRENGTH);
                break;
            case ERASER:
                blendLayer.setOpacity(AlphaMaskRenderer.ERASER_STRENGTH);
                break;
        }
    }

    @Override
    protected void drawLayer(final int indexOfLayer) {
        // A null texture array or an out-of-range index means nothing is drawn.
        if (textures == null || indexOfLayer < 0 || indexOfLayer >= textures.length) {
            return;
        }
        bindFramebuffer(0);
        brushGroup.draw(textureId, textures[1], textures[indexOfLayer], defaultVertexBuffer,
                defaultTexCoordBuffer);
    }

    @Override
    protected void clearCanvas() {
        bindFramebuffer(2);
        // After clearing slot 2 to black, the clear color is left as a near-white gray, which
        // later glClear calls on this context will use.
        GLES20.glClearColor(0f, 0f, 0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0.95294f, 0.95294f, 0.95294f, 1.0f);
    }
}
