// Stand-in for the render architecture's per-frame render data (no camera frames flow through it here): the
// frame's texture, its image bytes, which camera it came from, and its image size as the detectors saw it.
package com.renvozo.library.renderarch.arch.data.frame;

import com.renvozo.library.graphics.render.fbo.Fbo;

public class RenderFrameData {
    public final DetectInputData.ByteImage byteImage = new DetectInputData.ByteImage();
    public Fbo texture;
    public final FrameBuffer image = new FrameBuffer();
    public final CameraInfo cameraInfo = new CameraInfo();

    public static class CameraInfo {
        public boolean isFrontCamera;
    }
}
