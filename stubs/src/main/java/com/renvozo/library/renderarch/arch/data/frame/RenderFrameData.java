// Stand-in for the render architecture's per-frame render data (no camera frames flow through it here): the
// frame's image size as the detectors saw it.
package com.renvozo.library.renderarch.arch.data.frame;

public class RenderFrameData {
    public final DetectInputData.ByteImage byteImage = new DetectInputData.ByteImage();
}
