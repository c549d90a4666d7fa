// Stand-in for the vendor AI-beauty SDK's preference helper (com.renvozo.mtlab.mtaibeautysdk.util, not served):
// int values in the SDK's SharedPreferences.
package com.renvozo.mtlab.mtaibeautysdk.util;

import android.content.Context;

import com.renvozo.library.application.BaseApplication;

public class PrefUtils {

    private static final String PREF_NAME = "mtaibeautysdk";

    public static int get(String key, int defaultValue) {
        if (BaseApplication.getApplication() == null) {
            return defaultValue;
        }
        return BaseApplication.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
