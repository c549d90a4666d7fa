// Stand-in for the render kit's frame producer (com.renvozo.library.renderkit.arch.producer; GL is not rebuilt):
// a processed frame is produced as it is, to the flow listener (which renders it); preview bytes for detection are
// taken and not used.
package com.renvozo.library.renderkit.arch.producer;

import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderkit.arch.ProcessFrame;
import com.renvozo.library.renderkit.arch.error.RenderErrorListener;

public class FrameProducer {

    public interface FlowListener {
        void onPrepared();

        void onStopped();

        void onResumed();

        void onError(int resultCode, FrameResult result, String msg);

        void onRequestFrame();

        void onFinish(int resultCode, FrameResult result);
    }

    private FlowListener flowListener;

    public String getTag() {
        return "FrameProducer";
    }

    public void setFlowListener(FlowListener flowListener) {
        this.flowListener = flowListener;
    }

    public void produce(FrameResult result) {
        if (flowListener != null) {
            flowListener.onFinish(0, result);
        }
    }

    public void resume() {
        if (flowListener != null) {
            flowListener.onResumed();
        }
    }

    public void pause() {
        if (flowListener != null) {
            flowListener.onStopped();
        }
    }

    public void feedPreviewData(byte[] data, int format, int skipFrame) {
    }

    public void recycle(int resultCode, FrameResult result) {
    }

    public void recycleFrame(ProcessFrame frame) {
    }

    public void setErrorListener(RenderErrorListener errorListener) {
    }

    public void onContextLost() {
    }

    public void bindServer(NodesServer server) {
    }

    public void setSkipFirstFrame(boolean skip) {
    }

    public void reset() {
    }

    public void release() {
    }
}
