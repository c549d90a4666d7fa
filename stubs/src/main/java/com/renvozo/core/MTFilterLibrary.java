// Stand-in for the native filter library: no native code is loaded, so its init does nothing.
package com.renvozo.core;

import android.content.Context;

public class MTFilterLibrary {
    public static void ndkInit(Context context) {
    }
}
