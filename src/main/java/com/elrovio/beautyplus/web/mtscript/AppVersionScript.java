/*
 * Answers a web page's version query by building a javascript: call to MTJs.postMessage that
 * carries the request's handler, the platform 'android' and the last stored version code as a
 * string, then loading it into the web view.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

public class AppVersionScript extends MTScript {

    public AppVersionScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        String msg = buildVersionMessage(getHandler(), SettingPrefs.getLastVersionCode(AppContextHolder.getAppContext()));
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    /**
     * The version is quoted, so a stored code of 512 is sent as version: '512'; the handler is
     * spliced in unquoted as a script expression.
     */
    private String buildVersionMessage(String handler, int versionCode) {
        return "javascript:MTJs.postMessage({" +
                "handler:" + handler +
                ",result: {" +
                "platform: 'android'," +
                "version: " + "'" + versionCode + "'" +
                "}});";
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
