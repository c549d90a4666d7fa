// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes): a node that supplies per-frame data to the other nodes.
package com.renvozo.library.camera.nodes;

import androidx.annotation.Nullable;

import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderData;

import java.util.Map;

public abstract class BaseNodesProvider implements NodesObserver {

    public abstract int getPriority();

    public abstract Object getData(FrameData key, Map<String, Object> extra);

    private NodesServer server;

    public void setNodesServer(NodesServer nodesServer) {
        server = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return server;
    }

    public abstract void releaseData(Object data);

    public abstract void onProcess(@Nullable Object data, RenderData inputStream);

    public abstract String getTagName();

    public abstract boolean isEnabled();

    @Override
    public void bindServer(NodesServer server) {
        setNodesServer(server);
    }
}
