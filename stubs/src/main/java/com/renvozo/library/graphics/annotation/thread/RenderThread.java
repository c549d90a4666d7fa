// Stand-in for the vendor graphics library (com.renvozo.library.graphics.annotation.thread): marks methods that run
// on the render thread.
package com.renvozo.library.graphics.annotation.thread;

public @interface RenderThread {
}
