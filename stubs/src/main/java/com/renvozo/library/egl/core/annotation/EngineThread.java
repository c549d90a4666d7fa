// Stand-in for the GL library's annotation marking code that runs on an engine's GL thread.
package com.renvozo.library.egl.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface EngineThread {
}
