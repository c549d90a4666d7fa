// Stand-in for the render kit's callback annotation (com.renvozo.library.renderkit.arch.annotation): marks callbacks
// the GL engine makes during its lifecycle; it has no effect.
package com.renvozo.library.renderkit.arch.annotation;

public @interface EngineLifecycleListener {
}
