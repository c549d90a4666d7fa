/*
 * Reports the latest audio recording to a web page: a named task gets the file path from the
 * shared recording helper, encodes the file and measures its length, then posts a JSON result with
 * status, duration, format and source to the page's handler. The work is handed to TaskExecutor,
 * and execute returns true without waiting for the task's result.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

import java.io.IOException;

public class AudioRecordScript extends MTScript {

    private com.elrovio.util.common.AudioRecordHelper stateProvider;

    public AudioRecordScript(Activity activity, CommonWebView commonWebView, Uri data, com.elrovio.util.common.AudioRecordHelper stateProvider) {
        super(activity, commonWebView, data);
        this.stateProvider = stateProvider;
    }

    @Override
    public boolean execute() {
        TaskExecutor.execute(new NamedTask("CommonWebView-MTCommandAudioRecordGetScript") {
            @Override
            public void execute() {
                String msg = buildAudioRecordMessage();
                if (!TextUtils.isEmpty(msg)) {
                    loadJavascript(msg);
                }
            }
        });
        return true;
    }

    /**
     * Gives whole seconds by integer division of the milliseconds MediaPlayer reports, so 2,500 ms
     * gives 2; an IOException while opening or preparing the file is logged and yields 0.
     */
    private int getDurationSeconds(String recorderPath){
        MediaPlayer mediaPlayer = new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(recorderPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration()/1000;
        } catch (IOException e) {
            Debug.logException(e);
        }
        mediaPlayer.release();
        return duration;
    }

    private String buildAudioRecordMessage() {
        // Without a helper the path is empty. Status stays 0, duration 0 and source empty unless
        // the file exists and both encoding and timing finish without throwing.
        String path = stateProvider!=null?stateProvider.getRecordPath():"";
        int duration = 0;
        int status = 0;
        String source = "";
        if (com.renvozo.library.kit.io.FileHelper.exists(path)){
            try {
                source = com.renvozo.webview.utils.FileEncoder.encode(path);
                duration = getDurationSeconds(path);//sec
                status = 1;
            }catch (Exception e){
                Debug.logException(e);
            }
        }

        String format =  "AMR_WB";

        String result="{\"status\":"
                +status+",\"duration\":"+duration+",\"format\":\""+format+"\",\"source\":\""
                +source+"\"}";
        return com.renvozo.webview.mtscript.JsMessageBuilder.build(getHandler(),result);
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
