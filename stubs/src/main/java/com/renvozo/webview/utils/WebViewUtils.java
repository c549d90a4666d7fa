// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): helpers for the web view: add a file to the gallery, show a toast.
package com.renvozo.webview.utils;

public class WebViewUtils {
    public static void scanFile(String path) {
        ScriptUtils.notifyGallery(path);
    }

    public static void showToast(String text) {
        ScriptUtils.showToast(text);
    }
}
