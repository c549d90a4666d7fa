// Stand-in for the render kit's render partner base (com.renvozo.library.renderkit.arch.partner; GL is not
// rebuilt): the last stage of the chain, which draws each frame and tells its flow listener.
package com.renvozo.library.renderkit.arch.partner;

import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderkit.arch.ProcessFrame;

public abstract class AbsRenderPartner {

    public interface FlowListener {
        void onPrepared();

        void onStopped();

        void onResumed();

        void onFinish(int resultCode, FrameResult output);

        void onRenderFrame(ProcessFrame frame, boolean shouldRender);

        void onError(int resultCode, FrameResult output, String msg);
    }

    protected FlowListener flowListener;

    public void setFlowListener(FlowListener flowListener) {
        this.flowListener = flowListener;
    }
}
