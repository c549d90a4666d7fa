// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): its WebChromeClient under the shrunk name the app calls.
package com.renvozo.webview.core;

public class d_2 extends CommonWebChromeClient {
}
