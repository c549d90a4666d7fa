/*
 * Captures microphone PCM with AudioRecord on a background thread and hands each chunk to the
 * listener. start joins any earlier polling thread and launches recordLoop. recordLoop sizes the
 * buffer, creates and starts the recorder, probes the first reads, then reads until stop sets the
 * volatile stopRequested flag. Only the loop thread creates, stops and releases the recorder.
 * Failures reach the listener as STATE_ERROR_* codes, and the static isAvailable runs a
 * self-contained trial recording with the default settings.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.renvozo.library.camera.util.CameraLog;

public class AudioRecordProducer extends AudioProducer {
    private static final String TAG = "MTAudioRecordWrapper";
    /**
     * Caps the reads spent waiting for non-zero samples on the models that probe repeatedly.
     */
    private static final int MAX_PROBE_COUNT = 10;
    public static final int STATE_ERROR_INIT_FAILED = 0;
    public static final int STATE_ERROR_NOT_RECORDING = 1;
    public static final int STATE_ERROR_INVALID_DATA = 2;

    private AudioRecord recorder;
    //使用后台线程循环读取音频数据
    private Thread pollingThread;
    /**
     * Recomputed by recordLoop from the current rate, channel layout and encoding; both the buffer
     * length and every read length use it.
     */
    private int minBufferSize;
    private Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            recordLoop();
        }
    };
    //若无设置，则起始设置音频通道为单声道;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Written by start and stop on the caller's thread and read by the polling thread, hence
     * volatile.
     */
    private volatile boolean stopRequested = false;

    /**
     * 探测录音设置是否有效
     *
     * @return true ，有效，false无效
     */
    private boolean probeInput() {
        // Discards one buffer before the model-specific checks run.
        recorder.read(buffer, 0, this.minBufferSize);
        int model = -1;
        String build_model = Build.MODEL;
        // The device model string picks a probing rule. Two models only need a positive read
        // length. Four others need a buffer that is not all zero within MAX_PROBE_COUNT reads.
        // Every other model passes after one more discarded read.
        switch (build_model) {
            case "HUAWEI TAG-TL00":
                model = 1;
                break;
            case "ONE A2001":
                model = 2;
                break;
            case "Le X620":
                model = 3;
                break;
            case "Meitu M4":
                model = 4;
                break;
            case "Meitu M4s":
                model = 5;
                break;
            case "A0001":
                model = 0;
                break;
            default:
                break;
        }
        if (model == 0 || model == 1) {
            int len = recorder.read(buffer, 0, this.minBufferSize);
            if (len <= 0) {
                listener.onState(STATE_ERROR_INVALID_DATA);
                return false;
            }
            // On success the probe reports state 3 and delivers the probed buffer, so those
            // samples still reach the listener.
            listener.onState(3);
            listener.onData(buffer, len);
            return true;
        } else if (model == 2 || model == 3 || model == 4 || model == 5) {
            for (int i = 0; i < MAX_PROBE_COUNT; i++) {
                int len = recorder.read(buffer, 0, this.minBufferSize);
                // isAllZero scans only the first len bytes. A negative len from a read error scans
                // nothing and counts as all zero, so the next attempt runs.
                if (!isAllZero(buffer, len)) {
                    listener.onState(3);
                    listener.onData(buffer, len);
                    return true;
                } else {
                    if (CameraLog.isEnabled()) {
                        CameraLog.info(TAG, "audio data is all zero:" + i);
                    }
                    continue;
                }
            }
            // Ten silent or failed reads mark the input unusable; recordLoop then skips its read
            // loop and goes straight to cleanup.
            listener.onState(STATE_ERROR_INVALID_DATA);
            return false;
        } else {
            recorder.read(buffer, 0, this.minBufferSize);
            listener.onState(3);
            return true;
        }
    }

    /**
     * 判断音频记录是否可用
     *
     * @return true : available false : not available
     */
    public static final boolean isAvailable() {
        // Opens a throwaway recorder at 44100 Hz, mono, 16-bit from the microphone. It returns
        // false if construction throws, the recorder is not initialized, recording does not start,
        // or the model-specific probe fails. Once initialized, the recorder is released on every
        // path, by the finally block or just before returning.
        boolean isAvailable = false;
        //创建一个AudioRecord实例看是否可用
        int min_buffer_size = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, CHANNEL_CONFIG_MONO, FORMAT_PCM_16BIT);
        AudioRecord recorder = null;
        byte[] buffer = null;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_HZ, CHANNEL_CONFIG_MONO, FORMAT_PCM_16BIT, min_buffer_size);
        } catch (IllegalArgumentException ie) {
            isAvailable = false;
            return isAvailable;
        }
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            //录音出始化失败
            recorder.release();
            isAvailable = false;
            return isAvailable;
        }
        try {
            //开始录音
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                //如果状态错误，则释放recorder
                isAvailable = false;
                return isAvailable;
            }
            int model = -1;
            buffer = new byte[min_buffer_size];
            String build_model = Build.MODEL;
            // Only two model groups are probed here: two models need a positive read length and
            // two need non-zero samples. All other models count as available once recording has
            // started.
            switch (build_model) {
                case "Meitu M4":
                    model = 2;
                    break;
                case "Meitu M4s":
                    model = 3;
                    break;
                case "HUAWEI TAG-TL00":
                    model = 1;
                    break;
                case "A0001":
                    model = 0;
                    break;
                default:
                    break;
            }
            if (model == 0 || model == 1) {
                if (recorder.read(buffer, 0, min_buffer_size) <= 0) {
                    isAvailable = false;
                    return isAvailable;
                }
            } else if (model == 2 || model == 3) {
                for (int i = 0; i < MAX_PROBE_COUNT; i++) {
                    int len = recorder.read(buffer, 0, min_buffer_size);
                    if (!isAllZero(buffer, len)) {
                        isAvailable = true;
                        return isAvailable;
                    } else {
                        if (CameraLog.isEnabled()) {
                            CameraLog.info(TAG, "audio data is all zero:" + i);
                        }
                        continue;
                    }
                }
                isAvailable = false;
                return isAvailable;
            }
            isAvailable = true;
        } finally {
            recorder.release();
        }
        return isAvailable;
    }

    private void recordLoop() {
        // Recomputed on each start, so rate, channel and encoding changes made since the previous
        // run take effect.
        this.minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, this.channelConfig, this.encoding);
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "min_buffer_size is " + Integer.toString(this.minBufferSize));
        }
        if (recorder != null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "previous audioRecord not released");
            }
            recorder.release();
            recorder = null;
        }
        try {
            recorder = new AudioRecord(audioSource, this.sampleRate, this.channelConfig, this.encoding, this.minBufferSize);
        } catch (IllegalArgumentException ie) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "ERROR_INIT_FAILED");
            }
            this.listener.onState(STATE_ERROR_INIT_FAILED);
            return;
        }

        // Construction can return without throwing while getState still reports the recorder as
        // uninitialized; that case is reported as STATE_ERROR_INIT_FAILED as well.
        if (recorder == null || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "ERROR_INIT_FAILED");
            }
            this.listener.onState(STATE_ERROR_INIT_FAILED);
            return;
        }

        this.recorder.startRecording();
        if (this.recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "ERROR_NOT_RECORDING");
            }
            this.listener.onState(STATE_ERROR_NOT_RECORDING);
            recorder.release();
            recorder = null;
            return;
        }

        // Allocated only after recording has started and reused for every read, so listeners
        // receive the same array each time.
        buffer = new byte[this.minBufferSize];

        //校验音频参数，编码格式无效时抛出异常
        getChannelCount();
        getBytesPerSample();

        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start looping");
        }
        if (probeInput()) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "ERROR_NONE");
            }
            int readBufLen = 0;
            do {
                readBufLen = this.recorder.read(buffer, 0, this.minBufferSize);
                // A negative result is an error code. In a do-while, continue jumps to the
                // condition, so the error chunk is not delivered but a pending stop still ends the
                // loop.
                if (readBufLen < 0) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.info(TAG, "audio record error");
                    }
                    continue;
                }
                this.listener.onData(buffer, readBufLen);
                try {
                    Thread.currentThread().sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!stopRequested);
        } else {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "ERROR_INVALID_DATA");
            }
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "quit");
        }
        // stop can throw IllegalStateException; it is caught so that release below still runs.
        // This cleanup also runs after a failed probe.
        try {
            recorder.stop();
        } catch (IllegalStateException ie) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "stop AudioRecord throw exception");
            }
            ie.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Maps one channel to CHANNEL_IN_MONO and two to CHANNEL_IN_STEREO, and any other count
     * throws. recordLoop reads channelConfig on its next run.
     */
    @Override
    public void setChannelCount(int channelCount) {
        super.setChannelCount(channelCount);
        if (channelCount == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (channelCount == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new RuntimeException("audio channel:" + Integer.toString(channelCount));
        }
    }

    /**
     * An existing thread is told to stop and joined, so its recorder is stopped and released
     * before the new thread builds its own. The flag is cleared only after the join.
     */
    @Override
    public void start() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start");
        }
        if (pollingThread != null) {
            stopRequested = true;
            try {
                pollingThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            pollingThread = null;
        }
        stopRequested = false;
        pollingThread = new Thread(pollingTask, "thread-audio-pooling");
        pollingThread.start();
    }

    /**
     * Only raises the flag and returns. The loop finishes its current read, then stops and
     * releases the recorder on its own thread.
     */
    @Override
    public void stop() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "stop");
        }
        stopRequested = true;
    }

    /**
     * Also returns true when len is zero or negative.
     */
    private static boolean isAllZero(byte[] data, int len) {
        for (int i = 0; i < len; i++) {
            if (data[i] != 0) {
                return false;
            }
        }
        return true;
    }
}
