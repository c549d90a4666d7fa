// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): builds the MTJs.postMessage reply a script sends to the page.
package com.renvozo.webview.mtscript;

public class JsMessageBuilder {
    public static String build(String handler, String data) {
        return "javascript:MTJs.postMessage({handler:" + handler + ",data:" + data + "});";
    }
}
