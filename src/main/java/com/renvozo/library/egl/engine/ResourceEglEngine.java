/*
 * Names the resource engine; the same string goes to the base constructor and tag.
 */
package com.renvozo.library.egl.engine;

public class ResourceEglEngine extends EglEngine {

    public ResourceEglEngine() {
        super("MTResourceEngine");
    }

    @Override
    public String getTag() {
        return "MTResourceEngine";
    }
}
