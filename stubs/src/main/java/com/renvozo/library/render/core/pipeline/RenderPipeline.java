// Stand-in for the vendor render library (com.renvozo.library.render.core.pipeline): only the first-frame listener type.
package com.renvozo.library.render.core.pipeline;

public final class RenderPipeline {

    private RenderPipeline() {
    }

    public interface OnFirstFrameRenderedListener {
        void onFirstFrameRendered();
    }
}
