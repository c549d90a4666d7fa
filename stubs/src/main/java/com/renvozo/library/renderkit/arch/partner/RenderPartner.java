// Stand-in for the render kit's render partner (com.renvozo.library.renderkit.arch.partner; GL is not rebuilt):
// it is prepared when initialized; while rendering is on, each frame counts as drawn (nothing is drawn), while it
// is paused the frame is handed back undrawn; release stops it.
package com.renvozo.library.renderkit.arch.partner;

import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderkit.arch.listener.RenderEventListener;

public class RenderPartner extends AbsRenderPartner {

    private volatile boolean paused;

    public String getTag() {
        return "RenderPartner";
    }

    public void initialize() {
        if (flowListener != null) {
            flowListener.onPrepared();
        }
    }

    public void render(FrameResult result) {
        if (flowListener == null) {
            return;
        }
        flowListener.onRenderFrame(null, !paused);
        flowListener.onFinish(paused ? -1 : 0, result);
    }

    public void pauseRender() {
        paused = true;
    }

    public void resumeRender() {
        paused = false;
    }

    public void release() {
        if (flowListener != null) {
            flowListener.onStopped();
        }
    }

    public void setFrameInterval(int frameTime) {
    }

    public void bindServer(NodesServer server) {
    }

    public void setNodesReady(boolean ready) {
    }

    public void addRenderEventListener(RenderEventListener listener) {
    }

    public void removeRenderEventListener(RenderEventListener listener) {
    }

    public void addModules(RenderModules.Module... modules) {
    }
}
