// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): a node that receives frames from the server.
package com.renvozo.library.camera.nodes;

public interface NodesReceiver extends NodesObserver {
}
