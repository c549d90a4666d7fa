// Stand-in for the maker's analytics SDK extension (com.renvozo.library.analytics.extend, not served). The app only
// checks that the class is present.
package com.renvozo.library.analytics.extend;

public final class TeemoExtend {
    private TeemoExtend() {
    }
}
