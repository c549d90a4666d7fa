// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the marker for models kept by name for JSON.
package com.renvozo.webview.utils;

public interface UnProguard {
}
