// Stand-in for the renamed (shrunk) display/density helper of the renvozo base library, with the members the code calls.
package com.renvozo.library.k.f;

import android.content.res.Resources;

public class g_2 {

    /** dp to px with the context's density, rounded. */
    public static int b(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px, rounded. */
    public static int b(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
