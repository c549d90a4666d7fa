/*
 * Forwards settings and the listener to an owned microphone producer and an owned silent producer,
 * and runs one of them at a time. startedSource remembers which one was started, so stop halts
 * that one even after the source changed. setSource restarts the producer when the source changes
 * while running.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

/**
 * 音频产生器，根据跟随现场状况可以在麦克产生器或者静音产生器之间切换
 *
 */

public class SwitchableAudioProducer extends AudioProducer {
    public static final int SOURCE_MICROPHONE = 0;//麦克
    public static final int SOURCE_SILENT = 1;//静音

    private AudioRecordProducer microphoneProducer;//麦克音频产生器
    private SilentAudioProducer silentProducer;//静音产生器

    private int source = SOURCE_MICROPHONE;
    private int startedSource = SOURCE_MICROPHONE;
    private boolean running = false;//是否正在运行

    public SwitchableAudioProducer() {
        microphoneProducer = new AudioRecordProducer(); //创建麦克音频产生器
        silentProducer = new SilentAudioProducer(); //创建静音产生器
    }

    /**
     * Only the two inner producers get the listener, and they deliver data to it directly.
     */
    @Override
    public void setListener(AudioDataListener listener) {
        microphoneProducer.setListener(listener);
        silentProducer.setListener(listener);
    }

    @Override
    public void setAudioSource(int audioSource) {
        super.setAudioSource(audioSource);
        microphoneProducer.setAudioSource(audioSource);
        silentProducer.setAudioSource(audioSource);
    }

    @Override
    public void setChannelCount(int channelCount) {
        super.setChannelCount(channelCount);
        microphoneProducer.setChannelCount(channelCount);
        silentProducer.setChannelCount(channelCount);
    }

    @Override
    public void setSampleRate(int sampleRate) {
        super.setSampleRate(sampleRate);
        microphoneProducer.setSampleRate(sampleRate);
        silentProducer.setSampleRate(sampleRate);
    }

    public void setSource(int source) {
        if (this.source != source) {
            this.source = source;
            if (running) {
                // 运行中切换source 先停止当前 再start
                stop();
                start();
            }
        }
    }

    @Override
    public void start() {
        if (source == SOURCE_MICROPHONE) {
            microphoneProducer.start();
        } else {
            // The running check stops a repeated start from spawning a second silent thread. The
            // microphone producer handles a repeated start itself by joining its old thread.
            if (!running) {
                silentProducer.start();
            }
        }
        startedSource = source;
        running = true;
    }

    @Override
    public void stop() {
        if (startedSource == SOURCE_MICROPHONE) {
            microphoneProducer.stop();
        } else {
            if (running) {
                silentProducer.stop();
            }
        }
        running = false;
    }

    @Override
    public void setEncoding(int encoding) {
        super.setEncoding(encoding);
        microphoneProducer.setEncoding(encoding);
        silentProducer.setEncoding(encoding);
    }

}
