// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): page-load events reported to the app.
package com.renvozo.webview.listener;

public interface CommonWebViewListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);
}
