/*
 * Names the primary engine; the same string goes to the base constructor and serves as tag.
 */
package com.renvozo.library.egl.engine;

public class PrimaryEglEngine extends EglEngine {
    public PrimaryEglEngine() {
        super("MTPrimaryEglEngine");
    }

    @Override
    public String getTag() {
        return "MTPrimaryEglEngine";
    }

}
