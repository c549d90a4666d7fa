// Stand-in for the render architecture's input frame (com.renvozo.library.renderarch.arch.data.frame; no camera
// frames are decoded): one camera frame going into the render chain, with its data.
package com.renvozo.library.renderarch.arch.data.frame;

public class InputFrame {

    public final FrameData frameData = new FrameData();
}
