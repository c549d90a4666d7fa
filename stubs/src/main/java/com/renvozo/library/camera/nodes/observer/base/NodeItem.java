// Stand-in for the camera SDK's node item (com.renvozo.library.camera.nodes): anything a NodeServer holds.
package com.renvozo.library.camera.nodes.observer.base;

public interface NodeItem {
}
