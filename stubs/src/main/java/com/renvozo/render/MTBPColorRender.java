// Stand-in for the vendor GL colour-adjust renderer (com.renvozo.render.MTBPColorRender): the GL filter is
// not rebuilt; it keeps the parameters it is given and passes the input texture through unchanged.
package com.renvozo.render;

import java.util.HashMap;
import java.util.Map;

public class MTBPColorRender {

    private final Map<String, Float> params = new HashMap<>();
    private final Map<String, String> configs = new HashMap<>();
    private int mode;

    /** Sets the render mode. */
    public void a(int mode) {
        this.mode = mode;
    }

    /** Registers the effect config (plist path) of a parameter. */
    public void a(String paramName, String configPath) {
        configs.put(paramName, configPath);
    }

    /** Sets a parameter's strength. */
    public void a(String paramName, float value) {
        params.put(paramName, value);
    }

    /** Renders the texture; the stand-in returns it unchanged. */
    public int a(int x, int textureId, int y, int programType, int keepAlpha, int width) {
        return textureId;
    }
}
