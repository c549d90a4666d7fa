/*
 * Generates silent PCM at real-time pace. A background thread compares wall-clock time since it
 * began with the audio duration already delivered. It then sends whole zero-filled buffers to
 * catch up and sleeps for the rest of one buffer's duration. start replaces any running thread and
 * reports state 3; stop only sets a flag that the thread checks once per cycle.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.media.AudioRecord;

import com.renvozo.library.camera.util.CameraLog;

/**
 * 静音数据生成器
 *
 */
public class SilentAudioProducer extends AudioProducer {
    private static final String TAG = "MTEmptyAudioProducer";
    private volatile boolean stopRequested;
    Thread thread;
    private Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            generateSilence();
        }
    };

    private long startTimeMillis = -1;//开始生成时刻
    private long writtenDurationUs = 0;//音频已生成时长
    private long frameDurationUs;//每帧耗时

    public SilentAudioProducer() {
        int bufferSize = AudioRecord.getMinBufferSize(
                AudioProducer.SAMPLE_RATE_HZ, AudioProducer.CHANNEL_CONFIG_MONO,
                AudioProducer.FORMAT_PCM_16BIT);
        buffer = new byte[bufferSize];
        // Computed once, from the buffer size, 2 bytes per sample, the sample rate at construction
        // time and one channel.
        frameDurationUs = VideoRecorder.calculateDurationUs(bufferSize, 2, sampleRate, 1);
    }

    private void generateSilence() {
        while (true) {
            if (stopRequested) {
                // Resetting the clock here makes the next run start counting from zero.
                writtenDurationUs = 0;
                startTimeMillis = -1;
                return;
            }

            long realTimeUsFromStart = 0;

            if (startTimeMillis < 0) {
                startTimeMillis = System.currentTimeMillis();//记录开始时间
                writtenDurationUs = 0;
            } else {
                realTimeUsFromStart = (System.currentTimeMillis() - startTimeMillis) * 1000;//时间同步
            }

            long deltaUs = realTimeUsFromStart - writtenDurationUs;//计算时间差
            //循环补偿时长，实时生成静音
            while (deltaUs >= frameDurationUs) {
                if (listener != null) {
                    listener.onData(buffer, buffer.length);
                }
                writtenDurationUs += frameDurationUs;
                deltaUs -= frameDurationUs;
            }

            try {
                Thread.sleep((frameDurationUs - deltaUs) / 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void start() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "start");
        }
        if (thread != null) {
            stopRequested = true;
            try {
                // Waits at most 2100 ms for the old thread.
                thread.join(1000 * 1 + 1100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            thread = null;
        }
        stopRequested = false;
        thread = new Thread(pollingTask, "thread-audio-pooling");
        thread.start();
        if (listener != null) {
            listener.onState(3);
        }
    }

    @Override
    public void stop() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "stop");
        }
        stopRequested = true;
    }
}
