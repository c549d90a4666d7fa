// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the WebViewClient that routes mtcommand:// URLs, page events and
// the page's other links (not http/https) to the app.
package com.renvozo.webview.core;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvozo.webview.listener.CommonWebViewListener;

public class CommonWebViewClient extends WebViewClient {

    private static CommonWebViewListener listenerOf(WebView view) {
        return view instanceof CommonWebView ? ((CommonWebView) view).getCommonWebViewListener() : null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view instanceof CommonWebView && ((CommonWebView) view).handleCommand(url)) {
            return true;
        }
        if (url == null || url.startsWith(CommonWebView.MTCOMMAND_SCHEME + "://")) {
            return url != null;
        }
        CommonWebViewListener listener = listenerOf(view);
        return !URLUtil.isNetworkUrl(url) && listener != null && listener.onOverrideUrlLoading(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        CommonWebViewListener listener = listenerOf(view);
        if (listener != null) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CommonWebViewListener listener = listenerOf(view);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        CommonWebViewListener listener = listenerOf(view);
        if (listener != null) {
            listener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
