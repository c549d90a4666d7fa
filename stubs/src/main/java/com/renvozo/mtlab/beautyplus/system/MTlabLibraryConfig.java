// Stand-in for the vendor algorithm library's setup (renamed members): a(context, modelPath) points the
// library at its models and c() is the one-time library load; the stand-in loads no models or library.
package com.renvozo.mtlab.beautyplus.system;

import android.content.Context;

public final class MTlabLibraryConfig {

    private MTlabLibraryConfig() {
    }

    public static void a(Context context, String modelPath) {
    }

    public static void c() {
    }
}
