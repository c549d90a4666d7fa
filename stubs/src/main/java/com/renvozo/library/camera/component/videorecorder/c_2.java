// Stand-in for the camera SDK's renamed (shrunk) video recorder (the video engine is not rebuilt): it keeps the
// recording parameters and tells its listener that recording started; stopping reports that no video could be
// made, so no file is handed back.
package com.renvozo.library.camera.component.videorecorder;

import com.renvozo.library.camera.MTCamera;

public class c_2 {

    /** Recording listener (renamed): started, progress (ms), finished with its result, failed. */
    public interface f_2 {
        void a();

        void a(long recordTime);

        void a(com.renvozo.library.camera.component.videorecorder.g_2 params);

        void a(String error);
    }

    /** Recording parameters (renamed): output path, limits, bitrate and mirroring. */
    public static class g_2 {
        public final String path;
        public long maxDuration;
        public boolean recordAudio;
        public boolean autoOrientation;
        public int orientation;
        public int bitrate;
        public boolean mirror;
        public int rotation;
        public int width;
        public int height;

        public g_2(String path) {
            this.path = path;
        }

        public void b(long maxDuration) {
            this.maxDuration = maxDuration;
        }

        public void e(boolean recordAudio) {
            this.recordAudio = recordAudio;
        }

        public void c(boolean autoOrientation) {
            this.autoOrientation = autoOrientation;
        }

        public void c(int orientation) {
            this.orientation = orientation;
        }

        public void e(int bitrate) {
            this.bitrate = bitrate;
        }

        public void a(boolean mirror) {
            this.mirror = mirror;
        }

        public void d(int rotation) {
            this.rotation = rotation;
        }

        public void b(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Builder (renamed). */
    public static class b_2 {
        private f_2 listener;
        private int mode;

        public b_2 a(f_2 listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a(int mode) {
            this.mode = mode;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }

    private final f_2 listener;
    private com.renvozo.library.camera.component.videorecorder.b_2 config;
    private g_2 params;

    private c_2(f_2 listener) {
        this.listener = listener;
    }

    public void a(com.renvozo.library.camera.component.videorecorder.b_2 config) {
        this.config = config;
    }

    /** Starts recording. */
    public void c(g_2 params) {
        this.params = params;
        if (listener != null) {
            listener.a();
        }
    }

    /** Stops recording: no video engine, so the recording fails. */
    public void W() {
        if (params == null) {
            return;
        }
        params = null;
        if (listener != null) {
            listener.a("no video engine");
        }
    }

    /** Size of the recorded video: none. */
    public MTCamera.s I() {
        return null;
    }
}
