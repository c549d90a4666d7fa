// Stand-in for the real-time effect engine's native configuration (com.renvozo.core.MTRtEffectConfigJNI):
// no native library is loaded; it keeps the context and log level the app hands it.
package com.renvozo.core;

import android.content.Context;

public final class MTRtEffectConfigJNI {

    public enum MTRtEffectLogLevel {
        MTRTEFFECT_LOG_LEVEL_DEBUG,
        MTRTEFFECT_LOG_LEVEL_INFO
    }

    private static Context context;
    private static boolean libraryLoaded;
    private static MTRtEffectLogLevel logLevel = MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_INFO;

    private MTRtEffectConfigJNI() {
    }

    public static void ndkInit(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void loadLibrary() {
        libraryLoaded = true;
    }

    public static void setLogLevel(MTRtEffectLogLevel level) {
        logLevel = level;
    }
}
