/*
 * Writes trace messages to the Debug info log under a fixed tag.
 */
package com.elrovio.beautyplus;

import com.renvozo.library.util.Debug.Debug;

public class TraceHelper {

    private static final String TAG = "BeautyPlusTraceHelper";

    public static void log(String msg) {
        Debug.logInfo(TAG, msg);
    }
}
