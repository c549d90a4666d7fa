// Stand-in for the renvozo library logger (com.renvozo.library.util.Debug): logs through android.util.Log.
package com.renvozo.library.util.Debug;

import android.util.Log;

public class Debug {

    /** Logs an error with its throwable under tag. */
    public static void b(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
