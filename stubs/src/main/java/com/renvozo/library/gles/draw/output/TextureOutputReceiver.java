// Stand-in for the GL library's texture output receiver (com.renvozo.library.gles.draw.output; GL is not rebuilt):
// a consumer of the camera input's rendered texture, registered with it as a render event listener; it gets the GL
// context, draws each frame with the given programs while its surface is current, and releases the context.
package com.renvozo.library.gles.draw.output;

import com.renvozo.library.gles.draw.ProgramSet;
import com.renvozo.library.render.egl.RenderFrame;
import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderkit.arch.listener.RenderEventListener;

public abstract class TextureOutputReceiver implements RenderEventListener {

    public abstract String getName();

    public abstract void onPrepareGLContext(RenderFrame frame);

    public abstract void onReleaseGLContext();

    public abstract boolean makeCurrent();

    public abstract boolean render(ProgramSet programs, FrameData frame, int texture);
}
