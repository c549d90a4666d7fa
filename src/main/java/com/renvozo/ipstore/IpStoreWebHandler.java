/*
 * Contract for the handler that IpStore keeps and returns from getWebHandler. Its methods take the
 * Activity for page open, close and destroy events, for opening and handling URLs and for
 * JavaScript calls. PageCallback and ScriptCallback are the listener types passed with those
 * calls.
 */
package com.renvozo.ipstore;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * WebView 处理接口
 */

public interface IpStoreWebHandler {
    void onPageOpen(Activity activity);

    /**
     * 打开 Url
     *
     * @param url      url
     * @param callback 回调
     */
    void openUrl(Activity activity, String url, ScriptCallback callback);

    /**
     * 处理 Url
     */
    void handleUrls(Activity activity, List<String> urls);

    void handleUrlsWithCallback(Activity activity, List<String> urls, PageCallback callback);

    /**
     * 调用 JS
     */
    void callJs(String callback, Map<String, String> values);

    boolean canHandleUrl(Activity activity, String url);

    void onPageClose(Activity activity);

    void onPageDestroy(Activity activity);

    interface PageCallback {
        void onStart();

        void onError(String error);

        void onFinish();

        void onUrlChanged(String url);
    }

    interface ScriptCallback {
        void onCallWithArg(String data, String callBack);

        void onCall(String callback);
    }
}
