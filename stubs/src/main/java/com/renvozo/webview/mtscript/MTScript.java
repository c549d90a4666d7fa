// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): the base of an mtcommand:// script. The page passes a handler id and
// optional JSON params in the URL query; a script replies by running javascript in the page.
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renvozo.webview.core.CommonWebView;

public abstract class MTScript {

    public static final String PARAM_HANDLER = "handler";
    public static final String PARAM_PARAMS = "params";

    private final Activity activity;
    private final CommonWebView webView;
    private final Uri data;

    public MTScript(Activity activity, CommonWebView webView, Uri data) {
        this.activity = activity;
        this.webView = webView;
        this.data = data;
    }

    public abstract boolean execute();

    public boolean needsExtraProcessing() {
        return isNeedProcessInterval();
    }

    public boolean isNeedProcessInterval() {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }

    public CommonWebView getWebView() {
        return webView;
    }

    public Uri getData() {
        return data;
    }

    public String getHandler() {
        String handler = data == null ? null : data.getQueryParameter(PARAM_HANDLER);
        return TextUtils.isEmpty(handler) ? "''" : handler;
    }

    public String getCallbackId() {
        return getHandler();
    }

    public void loadJavascript(String script) {
        if (webView != null) {
            webView.runJavascript(script);
        }
    }

    public void runJavascript(String script) {
        loadJavascript(script);
    }

    /** 解析 params 参数（JSON）为模型后回调；没有参数时解析 "{}" */
    public <T> void parseParams(ParamsCallback<T> callback) {
        String json = data == null ? null : data.getQueryParameter(PARAM_PARAMS);
        T model = new Gson().fromJson(TextUtils.isEmpty(json) ? "{}" : json, callback.modelClass);
        if (model != null) {
            callback.handle(model);
        }
    }

    public abstract static class ParamsCallback<T> {
        final Class<T> modelClass;

        public ParamsCallback(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        public abstract void handle(T model);
    }
}
