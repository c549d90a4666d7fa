/*
 * Writes timing messages to the Android log at error level under one tag, but only while the
 * static enabled flag is on.
 */
package com.renvozo.mtlab.mtaibeautysdk.timing;

import android.util.Log;

public class TimeLogger {
    private static long lastTime;
    private static long elapsed;
    public static boolean enabled;
    /**
     * Measures the time since the previous logElapsed call: with lastTime 1000 and now 1250, it
     * logs 250ms. The first call compares against 0, and while logging is disabled neither elapsed
     * nor lastTime changes.
     */
    public static void logElapsed(String message) {
        if(enabled) {
            long now = System.currentTimeMillis();
            elapsed = (now - lastTime);
            Log.e("MTLog", message + "用时：" + elapsed + "ms");
            lastTime = now;
        }

    }
    public static void logMessage(String message){
        if(enabled) {
            Log.e("MTLog", "" + message);
        }
    }

    public static void logSummary() {
        if(enabled) {
        Log.e("MTLog", "  获取信息接口时间：" + SdkTimings.getInstance().getInfoMillis());
        Log.e("MTLog", "     压缩图片时间：" + SdkTimings.getInstance().getCompressMillis());
        Log.e("MTLog", "     图片上传时间：" + SdkTimings.getInstance().getUploadMillis());
        Log.e("MTLog", "获取ai图片url时间：" + SdkTimings.getInstance().getUrlMillis());
        Log.e("MTLog", "  sdk总共耗时时间：" + SdkTimings.getInstance().getTotalMillis());
    }
    }

    public static long getElapsed() {
        return elapsed;
    }
}
