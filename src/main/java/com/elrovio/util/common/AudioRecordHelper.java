package com.elrovio.util.common;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;

/**
 * 网页录音：AMR_WB 格式录到缓存目录的一个文件，供页面读取。
 */
public class AudioRecordHelper {

    private final String recordPath;
    private MediaRecorder recorder;
    private boolean recording;

    public AudioRecordHelper(Context context) {
        recordPath = new File(context.getCacheDir(), "web_record.amr").getAbsolutePath();
    }

    public String getRecordPath() {
        return recordPath;
    }

    /** 是否正在录音 */
    public boolean checkState(Activity activity) {
        return recording;
    }

    public boolean start() {
        if (recording) {
            return true;
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            Debug.logWarning(e);
            release();
        }
        return recording;
    }

    public void stop() {
        if (recorder != null && recording) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Debug.logWarning(e);
            }
        }
        release();
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
    }
}
