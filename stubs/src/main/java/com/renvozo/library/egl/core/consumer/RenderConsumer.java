// Stand-in for the GL library's render consumer (GL is not rebuilt): what takes each rendered frame.
package com.renvozo.library.egl.core.consumer;

public interface RenderConsumer {
}
