// Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport, a crash service: not rebuilt). It keeps the
// app id, the strategy and the user data the app hands it, and reports nothing: it opens no connection.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashReport {

    private static final Map<String, String> userData = new ConcurrentHashMap<>();
    private static volatile String appId;
    private static volatile UserStrategy strategy;

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            userData.put(key, value);
        }
    }

    /** The debug menu's test crash. */
    public static void testJavaCrash() {
        throw new RuntimeException("test crash (crash report)");
    }

    public static class UserStrategy {
        private CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            callback = crashHandleCallback;
        }
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }
    }
}
