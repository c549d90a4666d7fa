// Stand-in for the AI beauty SDK initializer (native processing is not rebuilt): initialising does nothing.
package com.renvozo.mtlab.mtaibeautysdk.helper;

import android.content.Context;

public class GaldaRixSdkInitializer {
    public static void init(Context context) {
    }
}
