/*
 * Adapts HardwareVideoRecorder to the f_2 listener and g_2 parameters. b_2 builds each instance.
 * It wraps its f_2 in a Listener that goes to the base Builder and is also kept here, so I() can
 * read the size stored when a recording finishes. c copies a g_2 onto the base record parameters
 * and starts recording. W stops through stopRecord, and its outcome reaches f_2 through the same
 * Listener.
 */
package com.renvozo.library.camera.component.videorecorder;

import com.renvozo.library.camera.MTCamera;

import java.io.File;

/**
 * 简单相机的视频录制：即硬编码录制（HardwareVideoRecorder），挂在相机上，
 * 以重命名的构建器、监听与录制参数录制，结束时给出视频路径与尺寸。
 */
public class SimpleCameraVideoRecorder extends HardwareVideoRecorder {

    /** Recording listener (renamed): started, progress (ms), finished with its result, failed. */
    public interface f_2 {
        void a();

        /**
         * Receives the duration passed to onProgress.
         */
        void a(long recordTime);

        void a(com.renvozo.library.camera.component.videorecorder.g_2 params);

        void a(String error);
    }

    /** Recording parameters (renamed): output path, limits, bitrate and mirroring. */
    public static class g_2 {
        /**
         * The only value set at construction; the other fields stay zero or false until their
         * setters run.
         */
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

        /**
         * The overloads differ only by parameter type: e(boolean) sets recordAudio and e(int) sets
         * bitrate, and c likewise splits autoOrientation from orientation.
         */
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

        /**
         * The Listener wraps the given f_2 even when none was set; its forwarding then does
         * nothing, but it still records the size.
         */
        public SimpleCameraVideoRecorder a() {
            return new SimpleCameraVideoRecorder(new Listener(listener));
        }
    }

    private final Listener listener;

    private SimpleCameraVideoRecorder(Listener listener) {
        // The same Listener goes to the base recorder and into this field, so the events and the
        // stored size share one object.
        super(new Builder().setListener(listener));
        this.listener = listener;
    }

    /** Hands the recorder's events on to the renamed listener and keeps the recorded video's size. */
    private static class Listener implements RecordListener {
        private final f_2 listener;
        private MTCamera.s size;

        Listener(f_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.a();
            }
        }

        @Override
        public void onProgress(long duration) {
            if (listener != null) {
                listener.a(duration);
            }
        }

        @Override
        public void onFinish(RecordResult result) {
            // The size is stored before f_2 hears of the finish, so I() called from inside that
            // callback already returns it.
            size = new MTCamera.s(result.getVideoWidth(), result.getVideoHeight());
            if (listener != null) {
                // The fully qualified name refers to the package-level g_2, not the nested g_2
                // declared above, and it is built from the video path alone.
                listener.a(new com.renvozo.library.camera.component.videorecorder.g_2(result.getVideoPath()));
            }
        }

        @Override
        public void onError(String error) {
            if (listener != null) {
                listener.a(error);
            }
        }
    }

    public void a(RecordConfig config) {
        setRecordConfig(config);
    }

    /** Starts recording into the params' path. */
    public void c(g_2 params) {
        File file = new File(params.path);
        // The path is split for the base parameters: videos/a.mp4 gives the directory videos and
        // the name a.mp4. Width and height come from b(int, int) and are zero if it was never
        // called.
        newRecordParams(file.getParent()).setVideoName(file.getName()).setVideoSize(params.width, params.height)
                .setMaxOutputDuration(params.maxDuration).setRecordAudio(params.recordAudio)
                .setOrientation(params.orientation).setVideoBitrate(params.bitrate).setAutoMirror(params.mirror)
                .start();
    }

    /** Stops recording: the listener gets the video. */
    public void W() {
        stopRecord();
    }

    /** Size of the recorded video (null before one is done). */
    public MTCamera.s I() {
        // Each later finished recording replaces this size.
        return listener.size;
    }
}
