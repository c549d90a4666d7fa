// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): a node that supplies per-frame data to the other nodes.
package com.renvozo.library.camera.nodes;

import androidx.annotation.Nullable;

import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderData;

import java.util.Map;

public abstract class BaseNodesProvider implements NodesObserver {

    public int getPriority() {
        return 0;
    }

    public Object getData(FrameData key, Map<String, Object> extra) {
        return null;
    }

    private NodesServer server;

    public void setNodesServer(NodesServer nodesServer) {
        server = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return server;
    }

    public void releaseData(Object data) {
    }

    public void onProcess(@Nullable Object data, RenderData inputStream) {
    }

    public String getTagName() {
        return getName();
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public void bindServer(NodesServer server) {
        setNodesServer(server);
    }
}
