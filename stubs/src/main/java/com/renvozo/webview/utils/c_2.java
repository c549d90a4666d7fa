// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): its Gson helper under the shrunk name the app calls.
package com.renvozo.webview.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class c_2 {
    public static Gson a() {
        return GsonHolder.getGson();
    }

    public static <T> T a(String json, Class<T> cls) {
        return GsonUtils.fromJson(json, cls);
    }

    public static Object a(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GsonHolder.getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
