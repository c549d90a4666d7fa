// Stand-in for the camera SDK's renamed (shrunk) preview-frame processor (no camera device runs here): a_2 is the
// callback it hands each NV21 preview frame to, with its size, rotation and region, taking back a result code.
package com.renvozo.library.camera.m;

import android.graphics.RectF;

public class d_2 {

    public interface a_2 {
        int a(byte[] nv21, int width, int height, int rotation, RectF rectF);
    }
}
