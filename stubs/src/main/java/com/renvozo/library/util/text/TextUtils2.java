// Stand-in for the maker's utility library (com.renvozo.library.util.text, not served): the resource helper
// under this package, giving an application string by its resource id.
package com.renvozo.library.util.text;

public class TextUtils2 extends com.renvozo.library.util.res.TextUtils2 {

    public static String getText(int resId) {
        return getString(resId);
    }
}
