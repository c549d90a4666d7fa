/*
 * Only a holder: the private constructor allows no instances, which leaves FlowListener, whose six
 * methods return nothing and receive FrameResult objects and int result codes.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;

/**
 * 相机输入处理环节的流程回调：准备、恢复、停止，每帧的开始与结束（结果码 0 为成功）以及出错。
 */
public final class CameraInputFlow {

    private CameraInputFlow() {
    }

    public interface FlowListener {
        void onPrepared();

        void onStopped();

        void onResumed();

        void onError(int resultCode, FrameResult output, String msg);

        void onFrameStart(FrameResult result);

        void onFinish(int resultCode, FrameResult output);
    }
}
