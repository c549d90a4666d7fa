// Stand-in for the maker's utility library (com.renvozo.library.k.d, renamed class, not served): the application's
// resources.
package com.renvozo.library.k.d;

import android.content.res.Resources;

import com.renvozo.library.application.BaseApplication;

public final class b_2 {
    private b_2() {
    }

    public static Resources c() {
        return BaseApplication.getApplication().getResources();
    }

    public static String h(int stringResId) {
        return c().getString(stringResId);
    }

    /** A dimension resource in pixels. */
    public static float d(int dimenResId) {
        return c().getDimension(dimenResId);
    }
}
