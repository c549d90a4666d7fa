// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): its WebChromeClient (progress, titles and JS prompts go to the base behaviour).
package com.renvozo.webview.core;

import android.webkit.WebChromeClient;

public class CommonWebChromeClient extends WebChromeClient {
}
