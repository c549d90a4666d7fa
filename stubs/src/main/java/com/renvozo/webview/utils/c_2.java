// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): its Gson helper under the shrunk name the app calls.
package com.renvozo.webview.utils;

import com.google.gson.Gson;

public class c_2 {
    public static Gson a() {
        return GsonHolder.getGson();
    }

    public static Object a(String json, Class<?> cls) {
        return GsonUtils.fromJson(json, cls);
    }
}
