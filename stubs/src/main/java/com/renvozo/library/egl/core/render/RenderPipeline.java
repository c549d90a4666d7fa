// Stand-in for the GL library's render pipeline (com.renvozo.library.egl.core.render; GL is not rebuilt): only
// the effect renderer type that draws one step of the chain.
package com.renvozo.library.egl.core.render;

public final class RenderPipeline {

    private RenderPipeline() {
    }

    /** One effect step: draws the input textures into the output and returns the texture to go on with. */
    public interface EffectRenderer {

        String getTag();

        String getRendererName();

        boolean isEnabled();

        int render(int fboIn, int texIn, int texOrigIn, int texOut, int width, int height);

        void onRotationChanged(int rotation);

        void onAngleChanged(int angle);
    }
}
