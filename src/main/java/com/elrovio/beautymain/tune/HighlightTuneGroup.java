/*
 * Redraws the group's input into framebuffer 0 through one HighlightDodgeFilter. Each strength
 * change queues that redraw; the texture load is also queued by the filter itself.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

public class HighlightTuneGroup extends ShaderTuneGroup {

    private HighlightDodgeFilter highlightFilter;
    public HighlightTuneGroup(Context context) {
        super(context);

        highlightFilter = new HighlightDodgeFilter(context);

        addChild(highlightFilter);
    }

    /** 刷新高光滤镜 */
    protected void refreshHighlight() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Output always goes to framebuffer 0, overwriting whatever the last refresh drew
                // there.
                bindFramebuffer(0);
                highlightFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }


    /** 设置高光程度并刷新 */
    public void setHighlightDegree(float degree) {
        highlightFilter.setHighDegree(degree);
        // The degree is stored immediately, but the image changes only when the queued refresh
        // runs.
        refreshHighlight();
    }

    /** 加载高光纹理 */
    public void loadTextures(Context context) {
        highlightFilter.loadHighlightTexture(context);
    }

}
