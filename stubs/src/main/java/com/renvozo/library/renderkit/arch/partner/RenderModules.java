// Stand-in for the render kit's render modules (com.renvozo.library.renderkit.arch.partner): the kinds of module a
// render partner draws with.
package com.renvozo.library.renderkit.arch.partner;

public final class RenderModules {

    private RenderModules() {
    }

    public interface Module {
    }
}
