// Stand-in for the graphics library's thread annotation (com.renvozo.library.graphics.core.annotation).
package com.renvozo.library.graphics.core.annotation;

public @interface EngineCallback {
}
