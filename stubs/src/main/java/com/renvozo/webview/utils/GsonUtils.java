// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): JSON helpers over Gson; unparsable JSON gives null.
package com.renvozo.webview.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {
    public static Gson getGson() {
        return GsonHolder.getGson();
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return getGson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        return getGson().toJson(o);
    }
}
