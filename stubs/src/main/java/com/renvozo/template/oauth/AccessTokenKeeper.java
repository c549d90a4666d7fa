// Stand-in for the vendor account library's token store (com.renvozo.template.oauth): the signed-in token kept in
// SharedPreferences; there is no sign-in here, so it is null until something writes one.
package com.renvozo.template.oauth;

import android.content.Context;

public class AccessTokenKeeper {
    private static final String PREF_NAME = "oauth_token";
    private static final String KEY_TOKEN = "access_token";

    public static String readAccessToken(Context context) {
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    public static void writeAccessToken(Context context, String token) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
