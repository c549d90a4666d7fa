// Stand-in for the maker's utility library (com.renvozo.library.common.resource, not served): resource values
// read through the application context.
package com.renvozo.library.common.resource;

import app.context.AppContextHolder;

public final class TextUtils2 {
    private TextUtils2() {
    }

    /** A dimension resource in pixels; 0 without a context. */
    public static float getDimension(int resId) {
        return AppContextHolder.getContext() == null ? 0 : AppContextHolder.getContext().getResources().getDimension(resId);
    }
}
