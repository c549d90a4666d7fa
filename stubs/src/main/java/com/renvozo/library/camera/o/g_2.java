// Stand-in for the camera SDK's renamed (shrunk) node server (no camera device runs here): it holds the
// registered nodes in order and tells each node it was registered.
package com.renvozo.library.camera.o;

import java.util.ArrayList;

public class g_2 {

    private final ArrayList<f_2> nodes = new ArrayList<>();

    public void register(f_2 node) {
        if (node == null || nodes.contains(node)) {
            return;
        }
        nodes.add(node);
        node.a(this);
    }

    public void unregister(f_2 node) {
        nodes.remove(node);
    }

    /** The registered nodes. */
    public ArrayList<f_2> g() {
        return nodes;
    }
}
