// Stand-in for the native SDK's debug logger: writes to android.util.Log.
package com.renvozo.core.types;

import android.util.Log;

public class NDebug {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
