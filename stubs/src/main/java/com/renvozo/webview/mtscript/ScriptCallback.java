// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the success and failure replies to a script's callback id.
package com.renvozo.webview.mtscript;

public class ScriptCallback {
    public static String success(String callbackId, String data) {
        return JsMessageBuilder.build(callbackId, data);
    }

    public static String failure(String callbackId, int code) {
        return JsMessageBuilder.build(callbackId, "{code:" + code + "}");
    }
}
