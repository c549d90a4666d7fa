/*
 * Wraps one BeautyTuneFilter as the only child of a tune group. Each setter passes its value to
 * the child and then queues a redraw that renders the group's current input texture through the
 * child into framebuffer slot 0.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

public class BeautyChainTuneFilter extends ShaderTuneGroup {
    private BeautyTuneFilter beautyFilter;

    public BeautyChainTuneFilter(Context context) {
        super(context);
        this.beautyFilter = new BeautyTuneFilter(context);
        this.addChild(this.beautyFilter);
    }

    protected void refresh() {
        // The draw is queued rather than done at once, so it uses the child's values as they stand
        // when the queue runs.
        this.queueRunnable(new Runnable() {
            @Override
            public void run() {
                BeautyChainTuneFilter.this.bindFramebuffer(0);
                BeautyChainTuneFilter.this.beautyFilter.drawTexture(BeautyChainTuneFilter.this.textureId, BeautyChainTuneFilter.this.defaultVertexBuffer, BeautyChainTuneFilter.this.defaultTexCoordBuffer);
            }
        });
    }

    public void setSoftness(float value) {
        this.beautyFilter.setSoftness(value);
        this.refresh();
    }

    public void setStrength(float value) {
        this.beautyFilter.setStrength(value);
        this.refresh();
    }

    public void setIntensity(float value) {
        this.beautyFilter.setIntensity(value);
        this.refresh();
    }

    public void loadResources(Context context) {
        // Only forwards to the child; unlike the setters, it queues no redraw.
        this.beautyFilter.loadResources(context);
    }
}
