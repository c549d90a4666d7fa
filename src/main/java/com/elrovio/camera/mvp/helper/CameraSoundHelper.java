package com.elrovio.camera.mvp.helper;

import android.content.Context;
import android.media.AudioManager;

/**
 * 拍照声音：设备处于静音或振动模式时视为静音。
 */
public final class CameraSoundHelper {

    private CameraSoundHelper() {
    }

    public static boolean isSilentMode(Context context) {
        if (context == null) {
            return false;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
