// Stand-in for the camera SDK's renamed (shrunk) recording result (the video engine is not rebuilt): the path of
// the recorded video.
package com.renvozo.library.camera.component.videorecorder;

public class g_2 {
    public final String path;

    public g_2(String path) {
        this.path = path;
    }
}
