/*
 * Holds one ArCoreInfoListener.FrameInfo reference; the setter keeps it as given, with no copy and
 * no synchronization.
 */
package com.elrovio.camera.detection.results;

import com.renvozo.library.ar.provider.ArCoreInfoListener;

public class FaceBufferHolder {

    private ArCoreInfoListener.FrameInfo buffer;

    public void setBuffer(ArCoreInfoListener.FrameInfo buffer) {
        this.buffer = buffer;
    }

    public ArCoreInfoListener.FrameInfo getBuffer() {
        return buffer;
    }
}
