// Stand-in for Play services' renamed (shrunk) collection helper (com.google.android.gms.common.util.h_2,
// not in the served play-services jars under this name): a(list) is true for a null or empty collection.
package com.google.android.gms.common.util;

import java.util.Collection;

public final class h_2 {

    private h_2() {
    }

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
