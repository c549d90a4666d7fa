/*
 * Holds the input engine and render partner. setEnabled drives the partner, and Dispatcher, an
 * inner class, reaches the engine through the outer instance.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.renderkit.arch.input.CameraInputEngine;
import com.renvozo.library.renderkit.arch.partner.RenderPartner;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;

/**
 * 控制相机输入的渲染链：关闭时渲染暂停（帧不再绘制），打开时恢复；分发器把处理方向交给输入处理环节，开始时请求第一帧。
 */
public class InputController {

    private final CameraInputEngine processor;
    private final RenderPartner renderPartner;
    private final Dispatcher dispatcher = new Dispatcher();

    InputController(CameraInputEngine processor, FrameProducer producer, RenderPartner renderPartner) {
        this.processor = processor;
        this.renderPartner = renderPartner;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Each call goes straight to the partner; nothing here tracks the current state, so repeated
     * calls are passed on as they come.
     */
    public void setEnabled(boolean enabled) {
        if (enabled) {
            renderPartner.resumeRender();
        } else {
            renderPartner.pauseRender();
        }
    }

    public class Dispatcher {
        public void setOrientation(int orientation) {
            processor.setOrientation(orientation);
        }

        public void start() {
            processor.requestFrame();
        }
    }
}
