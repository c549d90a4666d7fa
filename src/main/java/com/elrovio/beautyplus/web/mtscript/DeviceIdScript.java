/*
 * Posts the app's current language to a web page: it reads the language through LanguageUtil,
 * passes it through TextEncoder, and loads a javascript: call to MTJs.postMessage with the handler
 * and that value in quotes.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.LanguageUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

import app.context.AppContextHolder;
import app.core.util.text.TextEncoder;

public class DeviceIdScript extends MTScript {

    public DeviceIdScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        String msg = buildPostMessage(getHandler(), getEncodedId());
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    private String buildPostMessage(String handler, String deviceId) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:MTJs.postMessage({");
        sb.append("handler:").append(handler);
        // The deviceId parameter holds the encoded language; an empty or null value falls back to
        // 'en'.
        sb.append(",data: ").append("'").append(TextUtils.isEmpty(deviceId)?"en":deviceId).append("'");
        sb.append("});");
        return sb.toString();
    }

    private String getEncodedId() {
        // Encoding happens before the empty check, so an empty result from TextEncoder also ends
        // up as 'en'.
        return TextEncoder.encode(LanguageUtil.getLanguage(AppContextHolder.getAppContext()));
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
