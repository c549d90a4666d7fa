// Stand-in for the camera SDK's node callbacks (no camera device runs here): a node that sits on both node
// servers (nodes.NodesServer and the renamed o.g_2), is told of the camera screen's pause/resume/detach, of AR
// materials applied or removed, and is asked to reset its modules.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.o.f_2;

public interface CameraNodeObserver extends NodesObserver, f_2 {
    @Override
    default NodesServer getNodesServer() {
        return null;
    }

    @Override
    default String getName() {
        return getClass().getSimpleName();
    }

    default void setNodesServer(NodesServer server) {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onDetach() {
    }

    default void onMaterialApplied(String pkgId) {
    }

    default void onMaterialRemoved(String pkgId) {
    }

    default void resetModules() {
    }
}
