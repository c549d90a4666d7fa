// Stand-in for the AR kernel's global native settings (AR rendering is not rebuilt): the values are kept so the
// app can read them back.
package com.renvozo.mtlab.arkernelinterface.core;

import android.content.Context;

public class ARKernelGlobalInterfaceJNI {
    private static Context context;
    private static int logLevel;
    private static String builtinDirectory;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void setInternalLogLevel(int level) {
        logLevel = level;
    }

    public static void setDirectory(String directory, int type) {
        builtinDirectory = directory;
    }

    public static String getDirectory() {
        return builtinDirectory;
    }
}
