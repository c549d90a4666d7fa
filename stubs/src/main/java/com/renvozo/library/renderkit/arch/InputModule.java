// Stand-in for the render kit's input module (com.renvozo.library.renderkit.arch; GL is not rebuilt): the input
// stage of the render chain with its processor, producer and render partner; it runs between resume and pause.
package com.renvozo.library.renderkit.arch;

import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.egl.core.consumer.RenderConsumer;
import com.renvozo.library.renderkit.arch.input.CameraInputEngine;
import com.renvozo.library.renderkit.arch.input.InputEngine;
import com.renvozo.library.renderkit.arch.partner.RenderPartner;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;

public class InputModule {

    private final CameraInputEngine inputEngine;
    private final FrameProducer producer;
    private final RenderPartner renderPartner;
    private volatile boolean running;

    public InputModule(CameraInputEngine inputEngine, FrameProducer producer, RenderPartner renderPartner) {
        this.inputEngine = inputEngine;
        this.producer = producer;
        this.renderPartner = renderPartner;
    }

    public InputEngine getInputEngine() {
        return inputEngine;
    }

    public FrameProducer getProducer() {
        return producer;
    }

    public RenderPartner getRenderPartner() {
        return renderPartner;
    }

    public boolean isStopped() {
        return !running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** Starts the processor and the producer; each tells its flow listener it runs. */
    public void resume() {
        running = true;
        inputEngine.resume();
        producer.resume();
    }

    public void pause() {
        running = false;
        inputEngine.pause();
    }

    public void setRenderConsumer(RenderConsumer consumer) {
    }

    public void bindServer(NodesServer server) {
    }
}
