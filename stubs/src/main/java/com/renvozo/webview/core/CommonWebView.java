// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): a WebView with JavaScript on, whose client hands mtcommand:// URLs to the
// app's script listener and page events to its page listener. Global settings are kept for the app to read.
package com.renvozo.webview.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.renvozo.webview.listener.CommonWebViewListener;
import com.renvozo.webview.listener.MTCommandScriptListener;
import com.renvozo.webview.mtscript.m;

public class CommonWebView extends WebView {

    public static final String MTCOMMAND_SCHEME = "mtcommand";

    private static int softId;
    private static boolean useSoftLayer;
    private static boolean forTest;
    private static final m h5Config = new m();

    private MTCommandScriptListener scriptListener;
    private CommonWebViewListener webViewListener;
    private boolean canSaveImageOnLongPress;

    public CommonWebView(Context context) {
        super(context);
        setup();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        if (useSoftLayer) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        setWebViewClient(new CommonWebViewClient());
        setWebChromeClient(new CommonWebChromeClient());
    }

    public static void init(Context context) {
    }

    public static void setSoftId(int id) {
        softId = id;
    }

    public static int getSoftId() {
        return softId;
    }

    public static void setUseSoftLayer(boolean soft) {
        useSoftLayer = soft;
    }

    public static void setIsForTest(boolean test) {
        forTest = test;
    }

    public static boolean isForTest() {
        return forTest;
    }

    public static m getWebH5Config() {
        return h5Config;
    }

    public void setMTCommandScriptListener(MTCommandScriptListener listener) {
        scriptListener = listener;
    }

    public MTCommandScriptListener getMTCommandScriptListener() {
        return scriptListener;
    }

    public void setCommonWebViewListener(CommonWebViewListener listener) {
        webViewListener = listener;
    }

    public CommonWebViewListener getCommonWebViewListener() {
        return webViewListener;
    }

    public void setIsCanSaveImageOnLongPress(boolean can) {
        canSaveImageOnLongPress = can;
    }

    public boolean isCanSaveImageOnLongPress() {
        return canSaveImageOnLongPress;
    }

    /** 页面选择文件等结果回传：没有待回传的请求时不处理 */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** mtcommand:// 链接交给脚本监听器；返回是否已处理 */
    public boolean handleCommand(String url) {
        if (url == null || !url.startsWith(MTCOMMAND_SCHEME + "://") || scriptListener == null) {
            return false;
        }
        return scriptListener.onOpenCommand(this, Uri.parse(url));
    }

    /** 在主线程执行 javascript: 链接 */
    public void runJavascript(final String script) {
        if (script == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(script);
        } else {
            post(() -> loadUrl(script));
        }
    }
}
