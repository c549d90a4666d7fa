package com.elrovio.camera.detection.results;

import com.renvozo.library.d.b.f_2.b_2;

/**
 * Holds a single buffer; it stays null until setBuffer is called.
 */
public class FaceBufferHolder {

    private b_2 buffer;

    public void setBuffer(b_2 buffer) {
        this.buffer = buffer;
    }

    public b_2 getBuffer() {
        return buffer;
    }
}
