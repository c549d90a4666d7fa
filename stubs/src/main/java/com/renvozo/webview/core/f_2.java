// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): its WebViewClient under the shrunk name the app calls.
package com.renvozo.webview.core;

public class f_2 extends CommonWebViewClient {
}
