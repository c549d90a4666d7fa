// Stand-in for the vendor base library's string-resource helper (com.renvozo.library.util.res, not served).
package com.renvozo.library.util.res;

import com.renvozo.library.application.BaseApplication;

public final class TextUtil {
    private TextUtil() {
    }

    public static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }
}
