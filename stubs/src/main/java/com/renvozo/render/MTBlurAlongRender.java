// Stand-in for the vendor filter SDK's along-the-face blur renderer (GL blur is not rebuilt): it keeps its
// switch, blur type and strength; rendering hands the input texture on unchanged.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

public class MTBlurAlongRender extends MTFilterGLRender {

    public enum BlurAlongType {
        Blur_Custom
    }

    private boolean prepared;
    private boolean enabled;
    private BlurAlongType type;
    private int strength;

    /** Prepares the renderer. */
    public void a() {
        prepared = true;
    }

    /** Chooses the kind of blur and its strength. */
    public void a(BlurAlongType type, int strength) {
        this.type = type;
        this.strength = strength;
    }

    /** Switches the blur on or off. */
    public void a(boolean on) {
        enabled = on;
    }
}
