/*
 * Sends the app's distribution channel, as read from HeaderUtil, to a web page by loading a
 * javascript: call to MTJs.postMessage with the request's handler and the channel as a quoted
 * string.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.HeaderUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

public class ChannelScript extends MTScript {

    public ChannelScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        String msg = buildPostMessage(getHandler(), getChannel());
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    private String buildPostMessage(String handler, String channel) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:MTJs.postMessage({");
        sb.append("handler:").append(handler);
        // An empty or null channel is sent as '0', so the page gets a non-empty string.
        sb.append(",data: ").append("'").append(TextUtils.isEmpty(channel)?"0":channel).append("'");
        sb.append("});");
        return sb.toString();
    }

    private String getChannel() {
        return HeaderUtil.getChannel();
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
