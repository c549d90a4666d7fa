// Stand-in for the native filter engine's configuration: keeps the material directory it is given.
package com.renvozo.core;

import android.content.Context;

public class JNIConfig {
    private static final JNIConfig INSTANCE = new JNIConfig();
    private String materialDir;

    public static JNIConfig instance() {
        return INSTANCE;
    }

    public void ndkInit(Context context, String dir) {
        materialDir = dir;
    }

    public String getMaterialDir() {
        return materialDir;
    }
}
