/*
 * Names the render engine; the same string goes to the base constructor and tag.
 */
package com.renvozo.library.egl.engine;

public class RenderEglEngine extends EglEngine {

    public RenderEglEngine() {
        super("MTRenderEglEngine");
    }

    @Override
    public String getTag() {
        return "MTRenderEglEngine";
    }
}
