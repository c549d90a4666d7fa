// Stand-in for the native secret library loader: there is no native library to load here.
package com.renvozo.secret;

import android.content.Context;

public class MtSecret {
    private static boolean loaded;

    public static void loadMtSecretLibrary(Context context) {
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
