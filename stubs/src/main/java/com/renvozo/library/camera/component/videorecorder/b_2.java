// Stand-in for the camera SDK's renamed (shrunk) recording configuration node (the video engine is not rebuilt).
package com.renvozo.library.camera.component.videorecorder;

public class b_2 {

    /** Builder (renamed). */
    public static class e_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
