/*
 * Posts a single integer held by the script to a web page as the data of an MTJs.postMessage call;
 * the owner sets it with setValue before execute, otherwise 0 is sent.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

public class PendingValueScript extends MTScript {

    private int value = 0;

    public PendingValueScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        String msg = buildPostMessage();
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    private String buildPostMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:MTJs.postMessage({");
        sb.append("handler:").append(getHandler());
        // Appended unquoted, so a value of 3 reaches the page as the number 3, not the string '3'.
        sb.append(",data: ").append(value);
        sb.append("});");
        return sb.toString();
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
