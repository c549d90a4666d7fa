// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): JSON parsing; unparsable JSON gives null.
package com.renvozo.webview.utils;

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonUtils.fromJson(json, cls);
    }
}
