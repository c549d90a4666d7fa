// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): a node that is told which server it is registered with.
package com.renvozo.library.camera.nodes;

public interface NodesObserver extends Node {

    default void bindServer(NodesServer server) {
    }

    default NodesServer getNodesServer() {
        return null;
    }

    default String getName() {
        return getClass().getSimpleName();
    }
}
