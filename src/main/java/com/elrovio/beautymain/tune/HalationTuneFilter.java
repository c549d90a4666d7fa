/*
 * Wraps one HalationFilter as the child of a tune group. setLevel and setAmount update the child's
 * fields and queue a redraw of the group's input texture through the child into framebuffer slot
 * 0. loadResources only asks the child to load its lookup curve and queues no redraw.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

public class HalationTuneFilter extends ShaderTuneGroup {
    private HalationFilter halationFilter;

    public HalationTuneFilter(Context context) {
        super(context);
        this.halationFilter = new HalationFilter(context);
        this.addChild(this.halationFilter);
    }

    protected void refresh() {
        this.queueRunnable(new Runnable() {
            @Override
            public void run() {
                HalationTuneFilter.this.bindFramebuffer(0);
                HalationTuneFilter.this.halationFilter.drawTexture(HalationTuneFilter.this.textureId, HalationTuneFilter.this.defaultVertexBuffer, HalationTuneFilter.this.defaultTexCoordBuffer);
            }
        });
    }

    public void setLevel(float value) {
        this.halationFilter.setLevel(value);
        this.refresh();
    }

    public void setAmount(float value) {
        this.halationFilter.setAmount(value);
        this.refresh();
    }

    public void loadResources(Context context) {
        this.halationFilter.loadLookupTexture(context);
    }
}
