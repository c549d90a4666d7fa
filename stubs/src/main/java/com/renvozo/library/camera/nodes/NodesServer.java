// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): holds the registered nodes in order; a NodesObserver is bound to the server when it is registered.
package com.renvozo.library.camera.nodes;

import com.renvozo.library.camera.o.g_2;

import java.util.ArrayList;

public class NodesServer extends g_2 {

    private final ArrayList<Node> nodes = new ArrayList<>();
    private final ArrayList<NodesObserver> observers = new ArrayList<>();

    public void register(Node node) {
        if (node == null || nodes.contains(node)) {
            return;
        }
        nodes.add(node);
        if (node instanceof NodesObserver) {
            observers.add((NodesObserver) node);
            ((NodesObserver) node).bindServer(this);
        }
    }

    public void unregister(Node node) {
        nodes.remove(node);
        observers.remove(node);
    }

    public ArrayList<Node> getNodes() {
        return nodes;
    }

    public ArrayList<NodesObserver> getObservers() {
        return observers;
    }
}
