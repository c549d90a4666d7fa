// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the app's handler for mtcommand:// URLs that a page loads.
package com.renvozo.webview.listener;

import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;

public interface MTCommandScriptListener {
    /** @return true when the command was handled */
    boolean onOpenCommand(CommonWebView webView, Uri uri);
}
