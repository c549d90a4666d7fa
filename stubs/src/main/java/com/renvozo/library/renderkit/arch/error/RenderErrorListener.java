// Stand-in for the render kit's error listener (com.renvozo.library.renderkit.arch.error).
package com.renvozo.library.renderkit.arch.error;

public interface RenderErrorListener {

    void onError(int code, String message);
}
