/*
 * Reads link, title, description and image from the command URI and hands the same four values to
 * two receivers: the presenter behind the web view's command listener, and the hosting activity's
 * shareContent. Each receiver is used only when it has the expected type, so either step can be
 * skipped without affecting the other. Parameters absent from the URI are passed on as null.
 */
package com.elrovio.referral;

import android.app.Activity;
import android.net.Uri;

import com.elrovio.beautyplus.web.WebContract;
import com.elrovio.beautyplus.web.WebPresenter;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.listener.MTCommandScriptListener;

/**
 * 邀请页的 mtcommand://shareContent：记下分享内容交给页面的 Presenter，并弹出分享面板。
 */
public class MTReferral {

    private final Activity activity;
    private final CommonWebView webView;
    private final Uri uri;

    public MTReferral(Activity activity, CommonWebView webView, Uri uri) {
        this.activity = activity;
        this.webView = webView;
        this.uri = uri;
    }

    /** 执行分享命令 */
    public void execute() {
        String link = uri.getQueryParameter("link");
        String title = uri.getQueryParameter("title");
        String description = uri.getQueryParameter("description");
        String image = uri.getQueryParameter("image");
        // A null web view gives a null listener, and instanceof is false for null, so the
        // presenter step is skipped.
        MTCommandScriptListener listener = webView == null ? null : webView.getMTCommandScriptListener();
        if (listener instanceof WebPresenter.ScriptListener) {
            ((WebPresenter.ScriptListener) listener).getPresenter().setShareContent(link, title, description, image);
        }
        if (activity instanceof WebContract.WebActionView) {
            ((WebContract.WebActionView) activity).shareContent(link, title, description, image);
        }
    }
}
