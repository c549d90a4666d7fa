// Stand-in for the vendor render library (com.renvozo.library.render.core.annotation): marks methods that run on the render thread.
package com.renvozo.library.render.core.annotation;

public @interface RenderThread {
}
