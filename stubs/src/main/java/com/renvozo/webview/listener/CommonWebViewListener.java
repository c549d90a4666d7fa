// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): page-load events and the page's other links, reported to the app.
package com.renvozo.webview.listener;

public interface CommonWebViewListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    /** A link the page opens that is neither a web page nor an mtcommand:// command; true when the app took it. */
    boolean onOverrideUrlLoading(String url);
}
