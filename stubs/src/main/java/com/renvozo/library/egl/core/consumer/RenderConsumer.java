// Stand-in for the GL library's render consumer (GL is not rebuilt): what takes each rendered frame and, when
// enabled, records named render timings (milliseconds).
package com.renvozo.library.egl.core.consumer;

public interface RenderConsumer {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void record(String key, long millis);
}
