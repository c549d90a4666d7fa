// Stand-in for the maker's utility library (com.renvozo.library.util.resource, not served): the resource helper
// under this package, with its shrunk names c (colour) and d (dimension).
package com.renvozo.library.util.resource;

public class TextUtils2 extends com.renvozo.library.util.res.TextUtils2 {

    public static int c(int colorResId) {
        return getColor(colorResId);
    }

    public static float d(int dimenResId) {
        return getDimension(dimenResId);
    }
}
