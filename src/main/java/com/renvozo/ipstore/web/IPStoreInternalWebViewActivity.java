/*
 * Shows the one URL passed in the intent, in a WebView that fills the activity. The host's
 * IpStoreWebHandler is looked up again at each event. It is told of open, close and destroy and
 * may take over link loads; each call is skipped while no handler is registered.
 */
package com.renvozo.ipstore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvozo.ipstore.IpStore;
import com.renvozo.ipstore.IpStoreWebHandler;

/**
 * IP 商店网页：加载商店或支付页地址；宿主的 IpStoreWebHandler 收到打开、关闭与销毁，并可接管页面内的链接。
 */
public class IPStoreInternalWebViewActivity extends Activity {

    private static final String EXTRA_URL = "url";

    private WebView webView;

    /**
     * Opens the page for a result from an Activity, else as a new task. Returns false when there is nothing to
     * open.
     */
    public static boolean start(Context context, String url, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(context, IPStoreInternalWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // requestCode is used only on this branch. Other contexts start the page with no result
        // and need FLAG_ACTIVITY_NEW_TASK to launch outside an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IpStoreWebHandler handler = IpStore.getInstance().getWebHandler();
                // true means the handler took the URL and the WebView does not load it; with no
                // handler every link loads in place.
                return handler != null && handler.canHandleUrl(IPStoreInternalWebViewActivity.this, url);
            }
        });
        IpStoreWebHandler handler = IpStore.getInstance().getWebHandler();
        if (handler != null) {
            // The handler is notified before the first load starts.
            handler.onPageOpen(this);
        }
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and leaves the page only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Runs on every finish, including the one a back press triggers.
        IpStoreWebHandler handler = IpStore.getInstance().getWebHandler();
        if (handler != null) {
            handler.onPageClose(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also reached when the system destroys the activity without calling finish, so
        // onPageDestroy can arrive without onPageClose.
        IpStoreWebHandler handler = IpStore.getInstance().getWebHandler();
        if (handler != null) {
            handler.onPageDestroy(this);
        }
        webView.destroy();
        super.onDestroy();
    }
}
