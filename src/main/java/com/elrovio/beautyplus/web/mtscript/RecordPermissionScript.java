/*
 * Tells a web page whether the app currently holds the microphone recording permission, posting 1
 * when RECORD_AUDIO is granted and 0 otherwise through an MTJs.postMessage call; it only checks
 * and does not request the permission.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.util.PermissionUtil;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

public class RecordPermissionScript extends MTScript {

    public RecordPermissionScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        String msg = buildPermissionMessage();
        if (!TextUtils.isEmpty(msg)) {
            loadJavascript(msg);
        }
        return true;
    }

    private String buildPermissionMessage() {
        int res = hasRecordPermission() ? 1 : 0;
        return "javascript:MTJs.postMessage({" +
                "handler:" + getHandler() +
                ",data:" + res +
                "});";
    }

    private boolean hasRecordPermission() {
        // Compared against PERMISSION_GRANTED, so any other result from PermissionUtil, such as
        // denied, counts as no permission.
        return PermissionUtil.checkPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
