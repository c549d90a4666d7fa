// Stand-in for the vendor render library (com.renvozo.library.render.core.receiver): base of the consumers that take the rendered texture,
// registered with the camera input as render event listeners.
package com.renvozo.library.render.core.receiver;

import com.renvozo.library.render.core.RenderWorker;
import com.renvozo.library.render.egl.RenderFrame;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderkit.arch.listener.RenderEventListener;

public abstract class AbsTextureOutputReceiver implements RenderEventListener {

    public abstract String getName();

    public abstract void onPrepareGLContext(RenderFrame eglCore);

    public abstract boolean onOutputTexture(RenderWorker inputWorker, FrameData frame, int textureId);

    public abstract boolean isReady();

    public abstract void onReleaseGLContext();
}
