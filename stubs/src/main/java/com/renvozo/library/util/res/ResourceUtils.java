// Stand-in for the maker's utility library (com.renvozo.library.util.res, not served): the application's resources.
package com.renvozo.library.util.res;

import com.renvozo.library.application.BaseApplication;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static float getDimension(int dimenResId) {
        return BaseApplication.getApplication().getResources().getDimension(dimenResId);
    }
}
