// Stand-in for the render kit's camera input engine (com.renvozo.library.renderkit.arch.input; GL is not rebuilt):
// each submitted camera frame becomes a frame result that is handed on unprocessed to the flow listener (which
// passes it to the producer); as a surface texture does, it keeps the last frame, which a frame request hands on
// again. Settings that would shape the GL processing are taken and not used.
package com.renvozo.library.renderkit.arch.input;

import android.graphics.RectF;

import com.renvozo.library.renderarch.arch.data.frame.InputFrame;
import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInputFlow;
import com.renvozo.library.renderkit.arch.DetectorConfig;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;

public class CameraInputEngine extends InputEngine {

    private CameraInputFlow.FlowListener flowListener;
    private volatile boolean running;
    private volatile InputFrame lastFrame;

    @Override
    public String getTag() {
        return "CameraInputEngine";
    }

    public void setFlowListener(CameraInputFlow.FlowListener flowListener) {
        this.flowListener = flowListener;
    }

    public void resume() {
        running = true;
        if (flowListener != null) {
            flowListener.onResumed();
        }
    }

    public void pause() {
        running = false;
        if (flowListener != null) {
            flowListener.onStopped();
        }
    }

    /** Hands the frame on while the engine runs; -2 (dropped) otherwise. */
    public void submitFrame(InputFrame frame) {
        CameraInputFlow.FlowListener listener = flowListener;
        if (listener == null) {
            return;
        }
        lastFrame = frame;
        FrameResult result = new FrameResult(frame);
        if (!running) {
            listener.onError(-2, result, "input engine not running");
            return;
        }
        listener.onFrameStart(result);
        listener.onFinish(0, result);
    }

    public void recycle(FrameResult result) {
    }

    public void requestFrame() {
        InputFrame frame = lastFrame;
        if (frame != null && running) {
            submitFrame(frame);
        }
    }

    public void setProducer(FrameProducer producer) {
    }

    public void setSurfaceTextureSize(int width, int height) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setStatisticsEnabled(boolean enabled) {
    }

    public void setAutoRender(boolean autoRender) {
    }

    public void setDisplayRotation(int rotation) {
    }

    public void setOrientation(int orientation) {
    }

    public void setValidRect(RectF validRect) {
    }

    public void setFrameInterval(long frameTime) {
    }

    public void setFrameSize(int width, int height) {
    }

    public void setProcessConfig(AbsRenderInput.Processor beautify, AbsRenderInput.Processor processor,
                                 int deviceOrientation, DetectorConfig detectorConfig, boolean fullScreen) {
    }
}
