// Stand-in for ARCore (com.google.ar.core): no AR session runs under the host here; the feature points seen in a frame.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class PointCloud {

    public FloatBuffer getPoints() {
        return FloatBuffer.allocate(0);
    }

    public void release() {
    }
}
