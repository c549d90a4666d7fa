// Stand-in for the camera SDK's renamed (shrunk) device orientation node (the camera device is not rebuilt): it
// reads no sensor.
package com.renvozo.library.camera.m;

import android.content.Context;

public class f_2 {
    public f_2(Context context) {
    }
}
