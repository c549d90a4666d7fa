// Stand-in for the vendor AI-beauty SDK's preference store (com.renvozo.mtlab.mtaibeautysdk.utils, not served):
// int values in the SDK's preferences.
package com.renvozo.mtlab.mtaibeautysdk.utils;

import com.renvozo.mtlab.mtaibeautysdk.util.PrefUtils;

public class PreferenceStore {

    public static int getInt(String key, int defaultValue) {
        return PrefUtils.get(key, defaultValue);
    }
}
