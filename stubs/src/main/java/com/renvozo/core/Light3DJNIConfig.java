// Stand-in for the native 3D relight SDK's library config: nothing to load here.
package com.renvozo.core;

import android.content.Context;

public class Light3DJNIConfig {

    private static final Light3DJNIConfig INSTANCE = new Light3DJNIConfig();

    public static Light3DJNIConfig instance() {
        return INSTANCE;
    }

    public static void ndkInit(Context context, String cacheDir) {
    }
}
