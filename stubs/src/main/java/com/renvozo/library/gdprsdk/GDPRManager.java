// Stand-in for the GDPR SDK: keeps the callback the app registers and calls it when told the region changed.
package com.renvozo.library.gdprsdk;

import android.content.Context;

public class GDPRManager {

    public interface Callback {
        void onRegionChanged(Context context);
    }

    private static Callback callback;

    public static void setCallback(Callback cb) {
        callback = cb;
    }

    public static void notifyRegionChanged(Context context) {
        if (callback != null) {
            callback.onRegionChanged(context);
        }
    }
}
