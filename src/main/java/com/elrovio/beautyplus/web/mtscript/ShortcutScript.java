/*
 * Starts the shortcut flow of ShortcutHelper for the current activity when a web page asks, and
 * sends no reply message back to the page.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTScript;

public class ShortcutScript extends MTScript {
    public ShortcutScript(Activity activity, CommonWebView commonWebView, Uri data) {
        super(activity, commonWebView, data);
    }

    @Override
    public boolean execute() {
        com.renvozo.shortcut.ShortcutHelper.getInstance().with(getActivity()).start();
        return true;
    }

    @Override
    public boolean needsExtraProcessing() {
        return false;
    }
}
