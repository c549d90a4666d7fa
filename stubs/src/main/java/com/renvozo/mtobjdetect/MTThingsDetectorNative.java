// Stand-in for the native object (animal) detector (detection kernels are not rebuilt): it loads nothing and
// finds nothing; the data handed in stays empty.
package com.renvozo.mtobjdetect;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.List;

public class MTThingsDetectorNative {

    private boolean released;

    /** A detector for the models under modelDir (renamed factory of the SDK). */
    public static MTThingsDetectorNative a(String modelDir) {
        return new MTThingsDetectorNative();
    }

    public static MTThingsDetectorNative create(List<String> modelPaths) {
        return new MTThingsDetectorNative();
    }

    /** Detects in a bitmap into the data handle: nothing is found here. */
    public void a(long dataHandle, Bitmap bitmap) {
    }

    public void detectBuffer(long dataHandle, ByteBuffer buffer, int orientation, int width, int height, int stride) {
    }

    public void detectBufferArray(long dataHandle, byte[] buffer, int orientation, int width, int height, int stride) {
    }

    public void detectBytes(long dataHandle, byte[] data, int orientation, int width, int height, int stride) {
    }

    /** Releases the detector (renamed form). */
    public void a() {
        release();
    }

    public void release() {
        released = true;
    }
}
