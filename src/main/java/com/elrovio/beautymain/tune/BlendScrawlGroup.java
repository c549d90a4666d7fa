/*
 * Renders scrawl strokes into the current framebuffer as a mask: strokes add to it, or subtract
 * from it when the scrawl mode is an eraser. updateIndices hands stroke indices to blendLayer,
 * onDraw draws them once between bind and unbind, and they are then cleared. drawTexture sends a
 * frame through prepareBlend and finishBlend when a mask texture exists, else through drawDefault.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public abstract class BlendScrawlGroup extends AbsBaseScrawlGroup {

    // 混合蒙版渲染
    protected AlphaMaskRenderer blendLayer;

    public BlendScrawlGroup(Context context, int fbCount, int maxw, int maxh) {
        super(context, fbCount, maxw, maxh);

        blendLayer = new AlphaMaskRenderer(context);
        addChild(blendLayer);
    }

    @Override
    protected void onDraw() {
        bindFramebuffer(fboManager.getCurrentFboIndex());

        drawBlendLayer();

        unbindFramebuffer(fboManager.getCurrentFboIndex());

        finishDraw();
    }

    /** 以叠加混合方式绘制涂抹蒙版，橡皮擦模式下改为反向相减 */
    protected void drawBlendLayer() {
        // No stroke indices means nothing was scrawled since the last draw, so no blend state is
        // changed.
        if (!blendLayer.hasIndices()) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);

        // With ONE, ONE factors, reverse subtract gives dst minus src: a mask value of 0.8 under a
        // stroke of 0.3 becomes 0.5, while add gives 1.1, clamped to 1.0 on a normalized target.
        if (ScrawlMode.isEraser(scrawlMode)) {
            GLES20.glBlendEquation(GLES20.GL_FUNC_REVERSE_SUBTRACT);
        } else {
            GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        }


        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);

        if (scrawlVertices != null && scrawlTexCoords != null) {
            blendLayer.drawTexture(blendSourceTexture, scrawlVertices, scrawlTexCoords);
            // Clearing keeps the same stroke from being added again on the next onDraw.
            blendLayer.clearIndices();
        }
        // GL_NONE and GL_ZERO are both 0, so this restores plain source replacement for later
        // draws.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_NONE);

        if (ScrawlMode.isEraser(scrawlMode)) {
            GLES20.glBlendEquation(GLES20.GL_FUNC_ADD);
        }
    }


    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordinateBuffer) {
        super.drawTexture(textureId, vertexBuffer, textureCoordinateBuffer);

        if (blendMaskTexture != -1) {

            prepareBlend();

            finishBlend();

        } else {    // 没有蒙版纹理时直接刷新画面
            drawDefault();
        }


    }

    @Override
    protected void updateIndices(short[] indices) {
        blendLayer.setIndices(indices);
    }

}
