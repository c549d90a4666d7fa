// Stand-in for the render kit's thread annotation (com.renvozo.library.renderkit.arch.annotation): marks code that
// runs on that thread; it has no effect.
package com.renvozo.library.renderkit.arch.annotation;

public @interface CameraThread {
}
