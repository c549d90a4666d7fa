// Stand-in for the camera SDK's camera container (no camera device runs here): the screen that hosts a camera
// session; nodes are told of its lifecycle with it.
package com.renvozo.library.camera;

import android.content.Context;

public class CameraContainer {

    private final Context context;

    public CameraContainer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
