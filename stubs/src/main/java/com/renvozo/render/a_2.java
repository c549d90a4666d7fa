// Stand-in for the vendor filter SDK's renamed (shrunk) beauty renderer (GL beauty is not rebuilt): it keeps its
// switch, mirror flag and dark style; rendering hands the input texture on unchanged.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

public class a_2 extends MTFilterGLRender {

    private boolean prepared;
    private boolean enabled;
    private String darkStyle;

    /** Prepares the renderer. */
    public void a() {
        prepared = true;
    }

    /** Switches the beauty on or off (also used for the mirror flag by the camera proxy). */
    public void a(boolean on) {
        enabled = on;
    }

    /** The dark style of the current filter, null for none. */
    public void a(String darkStyle) {
        this.darkStyle = darkStyle;
    }

    public String getDarkStyle() {
        return darkStyle;
    }
}
