/*
 * Holds the shared capture settings (sample rate, PCM encoding, audio source, channel count), a
 * byte buffer and a data listener for concrete producers. Subclasses implement start and stop,
 * push PCM chunks to the listener through onData and push status codes through onState. Defaults
 * are 44100 Hz, 16-bit PCM, microphone input and mono.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * 音频数据抽象生成器
 */
public abstract class AudioProducer {
    public static final int SAMPLE_RATE_HZ = 44100;
    public static final int CHANNEL_COUNT_MONO = 1;
    public static final int CHANNEL_CONFIG_MONO = AudioFormat.CHANNEL_IN_MONO;
    public static final int FORMAT_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
    public static final int FORMAT_PCM_8BIT = AudioFormat.ENCODING_PCM_8BIT;
    protected int sampleRate = SAMPLE_RATE_HZ;
    protected int encoding = FORMAT_PCM_16BIT;
    protected int audioSource = MediaRecorder.AudioSource.MIC;
    protected int channelCount = CHANNEL_COUNT_MONO;
    /**
     * Allocated by subclasses and reused for every onData call, which is why listeners must copy
     * what they keep.
     */
    protected byte[] buffer;
    protected AudioDataListener listener;

    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getEncoding() {
        return encoding;
    }

    public int getAudioSource() {
        return audioSource;
    }

    /**
     * Maps the encoding to the sample width in bytes: 16-bit gives 2, 8-bit gives 1 and float
     * gives 4. Any other encoding throws, so a call also validates the configured encoding.
     */
    public int getBytesPerSample() {
        if (encoding == FORMAT_PCM_16BIT) {
            return 2;
        } else if (encoding == FORMAT_PCM_8BIT) {
            return 1;
        } else if (encoding == AudioFormat.ENCODING_PCM_FLOAT) {
            return 4;
        } else {
            throw new RuntimeException("invalid audio format");
        }
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setListener(AudioDataListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private hooks. Both subclasses shown here run their work on a background thread and
     * return without waiting for data.
     */
    abstract void start();

    abstract void stop();

    public interface AudioDataListener {
        /**
         * 音频状态发生变化回调，
         * @param state 音频状态
         */
        void onState(int state);

        /**
         * 音频数据填充回调，回调的buffer和len,调用方不能再持有，如果需要使用请拷贝一份使用
         * @param buffer 录音数据
         * @param len 录音数据长度
         */
        void onData(byte[] buffer, int len);
    }
}
