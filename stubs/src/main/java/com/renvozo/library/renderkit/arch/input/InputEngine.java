// Stand-in for the render kit's input engine (com.renvozo.library.renderkit.arch.input; GL is not rebuilt): the
// stage that turns input frames into frames of the chain.
package com.renvozo.library.renderkit.arch.input;

public abstract class InputEngine {

    public abstract String getTag();
}
