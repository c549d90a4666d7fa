// Stand-in for the crash reporting SDK: reports nothing.
package com.renvozo.library.crash.core;

import android.content.Context;

public class MTCrash {
    public static void init(Context context, boolean debug) {
    }
}
