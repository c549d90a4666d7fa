// Stand-in for the camera SDK's node server of the GL engine chain: the node items in order; a server made for
// a normal (not a temporary) camera session is "normal".
package com.renvozo.library.camera.nodes;

import com.renvozo.library.camera.nodes.observer.base.NodeItem;

import java.util.ArrayList;

public class NodeServer {

    private final ArrayList<NodeItem> nodes = new ArrayList<>();
    private final boolean normal;

    public NodeServer(boolean normal) {
        this.normal = normal;
    }

    public boolean isNormal() {
        return normal;
    }

    public void add(NodeItem node) {
        if (node != null && !nodes.contains(node)) {
            nodes.add(node);
        }
    }

    public ArrayList<NodeItem> getNodes() {
        return nodes;
    }
}
