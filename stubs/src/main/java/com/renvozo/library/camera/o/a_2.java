// Stand-in for the camera SDK's renamed (shrunk) detector node base (no camera device runs here): a node that
// would be handed each preview frame to detect on. Subclasses override what they use.
package com.renvozo.library.camera.o;

import com.renvozo.library.renderarch.arch.data.b.c_2;
import com.renvozo.library.renderarch.arch.data.b.h_2;

import java.util.Map;

public abstract class a_2 implements f_2 {

    /** Whether the node wants frames now. */
    public boolean v() {
        return false;
    }

    /** Detects on one frame; the result goes to a(Object, h_2). */
    public Object a(c_2 frame, Map<String, Object> params) {
        return null;
    }

    public Object a(h_2 frameInfo) {
        return null;
    }

    public void a(Object result, h_2 frameInfo) {
    }

    public void a(Object data) {
    }

    /** The detector's tag. */
    public String r() {
        return getName();
    }

    /** Which frame kinds the node wants (bit flags). */
    public int P() {
        return 0;
    }
}
