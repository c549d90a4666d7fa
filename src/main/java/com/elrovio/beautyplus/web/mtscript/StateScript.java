/*
 * Asks the shared recording helper for its state against the current activity and posts 1 or 0 to
 * the web page's handler through an MTJs.postMessage call.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

public class StateScript extends MTScript {
    private com.elrovio.util.common.AudioRecordHelper stateProvider;

    public StateScript(Activity activity, CommonWebView commonWebView, Uri data, com.elrovio.util.common.AudioRecordHelper stateProvider) {
        super(activity, commonWebView, data);
        this.stateProvider = stateProvider;
    }

    @Override
    public boolean execute() {
        String msg = buildStateMessage();
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    private String buildStateMessage() {
        // Unlike AudioRecordScript this has no null check on the helper, so a non-null helper must
        // be passed to the constructor.
        int res = stateProvider.checkState(getActivity()) ? 1 : 0;
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:MTJs.postMessage({");
        sb.append("handler:").append(getHandler());
        sb.append(",data: ").append(res);
        sb.append("});");
        return sb.toString();
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
