// Stand-in for the render kit's render partner (com.renvozo.library.renderkit.arch.partner; GL is not rebuilt):
// it is prepared when initialized; while rendering is on, each frame counts as drawn (nothing is drawn) and goes to
// the texture receivers among its render event listeners, while it is paused the frame is handed back undrawn;
// release stops it. Texture receivers added before initialize share its (stand-in) GL context until release.
package com.renvozo.library.renderkit.arch.partner;

import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.render.core.RenderWorker;
import com.renvozo.library.render.core.TextureProgram;
import com.renvozo.library.render.core.receiver.AbsTextureOutputReceiver;
import com.renvozo.library.render.egl.RenderFrame;
import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderkit.arch.listener.RenderEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RenderPartner extends AbsRenderPartner {

    private volatile boolean paused;
    private final List<RenderEventListener> listeners = new CopyOnWriteArrayList<>();
    private final TextureProgram program = new TextureProgram();
    private final RenderWorker worker = () -> program;

    public String getTag() {
        return "RenderPartner";
    }

    public void initialize() {
        RenderFrame glContext = new RenderFrame();
        for (RenderEventListener listener : listeners) {
            if (listener instanceof AbsTextureOutputReceiver) {
                ((AbsTextureOutputReceiver) listener).onPrepareGLContext(glContext);
            }
        }
        if (flowListener != null) {
            flowListener.onPrepared();
        }
    }

    public void render(FrameResult result) {
        if (flowListener == null) {
            return;
        }
        flowListener.onRenderFrame(null, !paused);
        for (RenderEventListener listener : listeners) {
            if (!paused && listener instanceof AbsTextureOutputReceiver) {
                ((AbsTextureOutputReceiver) listener).onOutputTexture(worker, result.frameData, 0);
            }
        }
        flowListener.onFinish(paused ? -1 : 0, result);
    }

    public void pauseRender() {
        paused = true;
    }

    public void resumeRender() {
        paused = false;
    }

    public void release() {
        for (RenderEventListener listener : listeners) {
            if (listener instanceof AbsTextureOutputReceiver) {
                ((AbsTextureOutputReceiver) listener).onReleaseGLContext();
            }
        }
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
        listeners.add(listener);
    }

    public void removeRenderEventListener(RenderEventListener listener) {
        listeners.remove(listener);
    }

    public void addModules(RenderModules.Module... modules) {
    }
}
