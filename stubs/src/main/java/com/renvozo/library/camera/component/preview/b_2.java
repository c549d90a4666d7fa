// Stand-in for the camera SDK's renamed (shrunk) preview node (the camera preview is not rebuilt): it stands for
// the preview surface of an activity, with the largest preview side and the camera input it feeds.
package com.renvozo.library.camera.component.preview;

import android.app.Activity;

public class b_2 {

    private final int maxSide;
    private final Object cameraInput;

    private b_2(int maxSide, Object cameraInput) {
        this.maxSide = maxSide;
        this.cameraInput = cameraInput;
    }

    /** Surface creator (renamed). */
    public static class b_3 {
        private final int maxSide;
        private final Object cameraInput;

        public b_3(Activity activity, int maxSide, Object cameraInput) {
            this.maxSide = maxSide;
            this.cameraInput = cameraInput;
        }

        public b_2 a() {
            return new b_2(maxSide, cameraInput);
        }
    }
}
