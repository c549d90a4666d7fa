// Stand-in for the renamed Base64 helper of play-services-basement (the served jar lacks this name).
package com.google.android.gms.common.util;

import android.util.Base64;

public final class c_2 {
    private c_2() {
    }

    /** The bytes as URL-safe Base64 without padding or line breaks. */
    public static String a(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
