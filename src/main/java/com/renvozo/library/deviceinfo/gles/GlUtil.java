package com.renvozo.library.deviceinfo.gles;

import android.opengl.GLES20;
import android.util.Log;

/**
 * GL 调用的错误检查。
 */
public final class GlUtil {

    private static final String TAG = "GlUtil";

    private GlUtil() {
    }

    /**
     * Logs and throws when the last GL call left an error.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String msg = op + ": glError 0x" + Integer.toHexString(error);
            Log.e(TAG, msg);
            throw new RuntimeException(msg);
        }
    }
}
