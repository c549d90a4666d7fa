// Stand-in for the render kit's engine adapter (com.renvozo.library.renderkit.arch.adapter): a GL engine that is
// bound to the render chain's stages.
package com.renvozo.library.renderkit.arch.adapter;

import com.renvozo.library.renderkit.arch.error.RenderErrorListener;
import com.renvozo.library.renderkit.arch.input.CameraInputEngine;
import com.renvozo.library.renderkit.arch.partner.RenderPartner;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;

public interface EngineAdapter {

    void bind(Object owner, CameraInputEngine processor, FrameProducer producer, RenderPartner partner,
              RenderErrorListener errorListener);
}
