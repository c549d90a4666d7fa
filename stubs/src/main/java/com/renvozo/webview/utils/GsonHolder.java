// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the shared Gson instance.
package com.renvozo.webview.utils;

import com.google.gson.Gson;

public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
