// Stand-in for the render kit's render event listener (com.renvozo.library.renderkit.arch.listener).
package com.renvozo.library.renderkit.arch.listener;

public interface RenderEventListener {
}
