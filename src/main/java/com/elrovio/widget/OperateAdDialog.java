/*
 * Shows a web page inside a dialog and turns the page's requests into navigation or into closing
 * the dialog. The constructor connects the web view to a WebPresenter, which takes script commands
 * and page events and calls back into the WebContract.WebActionView methods here. openLink,
 * openUri and handleEntityAction each start something from the stored Activity and then dismiss.
 * Every URL loaded at start or by in-page navigation first passes through appendHwParams.
 * ProgressChromeClient drives the progress bar, cancelling reaches OperateAdListener.onDismiss,
 * and reloadPage is forwarded as onAction.
 */
package com.elrovio.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.BeautyPlusWebView;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebContract;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.beautyplus.web.WebPresenter;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.ListenerDialog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebViewClient;

public class OperateAdDialog extends ListenerDialog implements WebContract.WebActionView {
    private Activity activity;

    private OperateAdListener listener;
    private BeautyPlusWebView webView;

    private ProgressBar progressBar;
    private WebContract.WebPageView presenter;

    /**
     * The whole view is built here, so the page starts loading before show is called. The
     * presenter is created before the listeners because both listeners are inner classes of that
     * WebPresenter instance.
     */
    public OperateAdDialog(Activity context, String url, OperateAdListener listener) {
        super(context, R.style.OperateAdDialog);
        this.activity = context;
        this.listener = listener;

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_operate_ad, null);

        view.findViewById(R.id.dialog_operate_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses cancel rather than dismiss so the OnCancelListener set below runs and
                    // the listener gets onDismiss; any exception is logged instead of thrown.
                    OperateAdDialog.this.cancel();
                } catch (Exception e) {
                    Debug.c(e);
                }
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.dialog_operate_progressbar);

        presenter = new WebPresenter(activity, this);

        webView = (BeautyPlusWebView) view.findViewById(R.id.dialog_operate_webview);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A valid URL is reloaded in this same web view after appendHwParams and consumed
                // by returning true. Anything URLUtil rejects, such as a custom scheme, falls
                // through to the base client.
                if (URLUtil.isValidUrl(url)) {
                    url = appendHwParams(url);
                    if (null != webView){
                        webView.loadUrl(url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setMTCommandScriptListener(((WebPresenter) presenter).new CommandScriptListener());

        webView.setCommonWebViewListener(((WebPresenter) presenter).new CommonViewListener(1));

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.loadUrl(appendHwParams(url));

        setContentView(view);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != OperateAdDialog.this.listener) {
                    OperateAdDialog.this.listener.onDismiss();
                }
            }
        });
    }

    /**
     * Returns the URL unchanged when it is empty or lacks the fixed path marker. Otherwise it
     * appends lang from LanguageUtil, hwChannel as 1 when DeviceUtils reports the one channel name
     * compared here and 0 otherwise, and allow=0. Example: a matching URL ending in ?a=b, with
     * language en and another channel, becomes ?a=b&lang=en&hwChannel=0&allow=0. Parameters are
     * appended, not replaced, so an existing lang is repeated. Any exception returns the original
     * URL.
     */
    public String appendHwParams(String url){
        if (TextUtils.isEmpty(url)||!url.contains("/2020/hms_h5")){
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("lang", LanguageUtil.getLanguage(AppContextHolder.getContext()))
                    .appendQueryParameter("hwChannel","huawei".equals(DeviceUtils.getChannel(AppContextHolder.getContext()))?"1":"0")
            .appendQueryParameter("allow","0");
            return builder.build().toString();
        }catch (Exception e){}
        return url;
    }

    /**
     * Logs and swallows exceptions from super.dismiss, so the action callbacks below can close the
     * dialog without an exception reaching their caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            Debug.c(e);
        }

    }

    @Override
    public void refreshData() {

    }

    /**
     * A reload request from the page is reported to the listener as onAction; the page itself is
     * not reloaded here.
     */
    @Override
    public void reloadPage() {
        if (null != listener) {
            listener.onAction();
        }
    }

    @Override
    public void hideToolbar() {

    }

    @Override
    public void setBackEnabled(boolean enabled) {

    }

    @Override
    public void setRefreshEnabled(boolean enabled) {

    }

    @Override
    public void showShareDialog(String title, String link, String content, String cover) {

    }

    @Override
    public void updateShareState(String title, String link, boolean canShare, String msg) {

    }

    @Override
    public void shareWithPlatform(String title, String link, String desc, String iconUrl, int platformMode, String custom) {

    }

    @Override
    public void shareContent(String title, String link, String desc, String iconUrl) {

    }

    @Override
    public void shareImage(String packagePush, Uri uri, String extra) {

    }

    @Override
    public void finishPage() {

    }

    public static void checkNetworkAvailable(final Activity activity, int layoutRes,
                                             final OperateAdListener listener) {
        if (!com.renvozo.library.k.h.a_2.a(activity)) {
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Opens the URI in WebActivity through the url extra, then closes. dismiss does not fire the
     * cancel listener, so onDismiss is not called on this path.
     */
    @Override
    public void openLink(Uri uri) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);
        dismiss();
    }

    @Override
    public void downloadUri(Uri uri) {

    }

    /**
     * Hands the URI to any app that handles ACTION_VIEW. If startActivity throws, for example when
     * no app can handle it, a toast reports the failure. The dialog closes in both cases.
     */
    @Override
    public void openUri(Uri uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtil.show(R.string.open_failed);
        }
        dismiss();
    }

    @Override
    public void handleEntityAction(int actionKey, Uri uri, WebEntity entity) {
        // When WebRouter reports that the URI needs an upgrade, the dialog closes first and the
        // update dialog follows. Otherwise the action is dispatched before closing.
        if (WebRouter.needsUpgrade(uri.toString())) {
            dismiss();
            CommonDialog.showUpdateDialog(activity);
        } else {
            WebRouter.dispatchAction(activity, actionKey, uri, entity);
            dismiss();
        }
    }

    /**
     * Creating the dialog already starts the page load. show then displays it, and the instance is
     * returned so the caller can close it later.
     */
    public static Dialog showOperateAd(Activity activity, String adUrl,
                                        OperateAdListener listener) {
        Dialog dialog = new OperateAdDialog(activity, adUrl, listener);
        dialog.show();
        return dialog;
    }

    /**
     * onAction comes from page reload requests; onDismiss comes only from cancellation, not from
     * the dismiss calls in the action callbacks.
     */
    public static interface OperateAdListener {
        void onAction();

        void onDismiss();
    }

    private class ProgressChromeClient extends com.renvozo.webview.core.CommonWebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again and sets its
            // progress, so a later page load brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
