// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): anything that can be registered on a NodesServer.
package com.renvozo.library.camera.nodes;

public interface Node {
}
