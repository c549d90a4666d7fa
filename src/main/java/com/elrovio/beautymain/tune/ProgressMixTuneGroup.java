package com.elrovio.beautymain.tune;

import android.content.Context;

/**
 * Adds a progress mix between the original input and the effect in textures[1].
 */
public abstract class ProgressMixTuneGroup extends BlendScrawlGroup {

    private ProgressMixFilter progressMixFilter;


    public ProgressMixTuneGroup(Context context, int fbCount, int maxw, int maxh) {
        super(context, fbCount, maxw, maxh);

        progressMixFilter = new ProgressMixFilter(context);

        addChild(progressMixFilter);
    }


    /** 刷新效果 */
    private void refreshProgressMix() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {

                bindFramebuffer(0);

                // The original input is blended with textures[1] into frame buffer 0.
                progressMixFilter.draw(textureId, textures[1], defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }


    /**
     * 设置原图与效果图的混合进度
     */
    public void setProgress(float progress) {
        // Stored first so that the queued refresh reads the new value.
        progressMixFilter.setProgress(progress);
        // 刷新效果
        refreshProgressMix();
    }


}
