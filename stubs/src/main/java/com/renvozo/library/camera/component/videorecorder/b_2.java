// Stand-in for the camera SDK's renamed (shrunk) recording configuration node (the video engine is not rebuilt): the
// recorder's configuration (RecordConfig) under its renamed name.
package com.renvozo.library.camera.component.videorecorder;

public class b_2 extends RecordConfig {

    /** Builder (renamed). */
    public static class e_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
