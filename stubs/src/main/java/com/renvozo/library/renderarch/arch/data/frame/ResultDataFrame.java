// Stand-in for the render architecture's result frame (com.renvozo.library.renderarch.arch.data.frame): the data
// of a rendered frame handed to the nodes, marked when it belongs to a capture.
package com.renvozo.library.renderarch.arch.data.frame;

public class ResultDataFrame extends FrameData {

    public boolean isCaptureFrame;
}
