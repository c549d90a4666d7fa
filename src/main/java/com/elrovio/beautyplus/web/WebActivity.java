/*
 * Hosts a web page in a custom WebView and serves as the view side of a presenter. initWebPage
 * reads the URL, title and entry flags from the launching Intent, adjusts the toolbar, wires a
 * WebPresenter's script and page listeners plus a "jsModel" JavaScript bridge, then loads the
 * page. Every load made through loadPageUrl, loadUrlWithHeaders or shouldOverrideUrlLoading passes
 * through decorateUrl, which fills in or appends client query parameters for certain URL patterns.
 * The presenter calls back through the WebContract.WebActionView methods to show dialogs, open
 * share pickers, route entity actions or start activities. The chosen share package and platform
 * are held in fields between the picker callback and the later shareWithPlatform call.
 */
package com.elrovio.beautyplus.web;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenAlbumScript;
import com.elrovio.beautyplus.web.mtscript.MTCommandOpenCameraScript;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.referral.MTReferral;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.HeaderUtil;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.PlayServicesUtils;
import com.elrovio.util.ShareUtils;
import com.elrovio.util.SocialAppChecker;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.SharePlatformDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.google.gson.JsonArray;
import com.renvozo.libmtsns.Facebook.PlatformFacebookSSOShare;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.util.Debug.Debug;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.logging.core.Logger;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebActivity extends BaseActivity implements WebContract.WebActionView, View.OnClickListener {

    /**
     * Request code for the camera permission; onRequestPermissionsResult forwards its outcome to
     * the presenter as 1 (granted) or 0.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 1;
    /**
     * Request code for the storage permission; a grant retries the pending share through the
     * presenter with the stored sharePlatform.
     */
    public static final int PERMISSION_REQUEST_STORAGE = 3;
    private static final String RESTORE_FEEDBACK_URL = app.net.ApiClient.getHost() + "/cym/restore-feedback/";
    private static final String RESTORE_FEEDBACK_URL_SEA = app.net.ApiClient.getHost() + "/cym/restore-feedback/";

    /**
     * Created on first use by showLoading and then reused; dismissLoadingDialog and
     * shareWithPlatform close it only while it is showing.
     */
    protected ProgressDialog loadingDialog = null;

    private BeautyPlusWebView webView;
    /**
     * Assigned in initWebPage after the URL check, so it stays null if the activity finishes early
     * for lack of a URL; onDestroy checks for that.
     */
    private WebContract.WebPageView mPresenter;
    private AppSharePopup shareMenuPopup = null;
    private WebSharePopup shareAppPopup = null;
    /**
     * Starts as the Intent's "url" extra and may be replaced by the referral recommend URL;
     * showNetError falls back to it when the failing URL is empty.
     */
    private String pageUrl;
    private String pageTitle;
    private TextView titleView;
    /**
     * Set together with sharePlatform by either share picker and read later by shareImageToApp,
     * shareToPlatform and the storage permission retry.
     */
    private String sharePackageName = null;
    private String sharePlatform = null;
    private View netErrorFrame;
    private View netErrorLayout;
    private Button restoreFeedbackButton;
    /**
     * WebView URL captured in onPageStateChanged; onNewIntent compares it with the incoming "url"
     * extra to skip reloading the same page.
     */
    private String currentUrl;
    /**
     * Holds the dialog from showLoadingDialog; the back key dismisses it before any page
     * navigation.
     */
    private Dialog permissionTipDialog = null;
    private String entryFrom;
    /**
     * Request codes matched in onActivityResult to hand camera and album results back to the page
     * scripts.
     */
    public static final int REQUEST_CODE_OPEN_CAMERA = 306;
    public static final int REQUEST_CODE_OPEN_ALBUM = 825;
    /**
     * Extra key under which a returned Intent may carry the saved media URI.
     */
    public static final String SAVE_URI_KEY = "saveUri";


    /**
     * Maps a share response code to feedback: -1005 shows a network error, -1008 shows a cancel
     * message, 0 only closes the loading dialog, and any other code is ignored.
     */
    private void onFacebookShareError(int code) {
        switch (code) {
            case -1005:
                ToastUtil.showError(getString(R.string.com_facebook_network_error));
                break;
            case -1008:
                ToastUtil.showError(getString(R.string.com_facebook_request_canceled));
                break;
            case 0:
                dismissLoadingDialog();
                break;
        }
    }

    private void closeWebPage() {
        // evaluateJavascript returns the JSON text of the expression, so only a page that sets the
        // flag to boolean true yields "true"; an undefined flag comes back as "null" and falls to
        // the close path.
        webView.evaluateJavascript("window.MTJs.needControlClose", value -> {
            if ("true".equals(value)) {
                webView.evaluateJavascript("window.MTJs.dispatchEvent('_mtjs_webview_close_');", null);
            } else {
                // A non-empty data string means the activity was opened from a URI, so the home
                // screen is brought up with CLEAR_TOP and SINGLE_TOP to leave something beneath it
                // before finishing.
                if (!TextUtils.isEmpty(getIntent().getDataString())) {
                    Intent intent = new Intent(WebActivity.this, NewHomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    private void openFacebookFansPage() {
        // Without the app installed the fan page loads inside this WebView; with it, openUri hands
        // the URL to whatever external activity can view it.
        if (!SocialAppChecker.isFacebookInstalled(this)) {
            loadPageUrl(getString(R.string.join_facebook_fans_url));
        } else {
            openUri(Uri.parse(getString(R.string.join_facebook_fans_url)));
        }
    }


    private void openTwitterAttentionPage() {
        // Same rule as openFacebookFansPage, using the Twitter attention URL.
        if (!SocialAppChecker.isTwitterInstalled(this)) {
            loadPageUrl(getString(R.string.twitter_attention_url));
        } else {
            openUri(Uri.parse(getString(R.string.twitter_attention_url)));
        }
    }


    /**
     * Runs from onCreate and again from onNewIntent, so it rebuilds the toolbar state, presenter
     * and listeners each time from the current Intent.
     */
    private void initWebPage() {
        String to = null;

        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");
        Debug.d("WebUrl", pageUrl);

        // Finishing here happens before any view lookup, which leaves webView null; loadPageUrl,
        // onDestroy and other callers guard against that.
        if (TextUtils.isEmpty(pageUrl)) {
            finish();
            return;
        }

        netErrorFrame = findViewById(R.id.fl_net_error);
        netErrorLayout = findViewById(R.id.ll_net_error);
        webView = findViewById(R.id.advert_web);
        findViewById(R.id.ibtn_go_home).setOnClickListener(this);

        //来自于AR的h5页面
        if (getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_close);
        }
        // Only the "home_ad4" entry point gets special handling; a blank or missing "from" extra
        // falls to the else branch that shows the finish button.
        entryFrom = intent.getStringExtra("from");
        if (!TextUtils.isEmpty(entryFrom) && entryFrom.equals("home_ad4")) {
            if (pageUrl.startsWith(ServerUrls.INSTANCE.getReferralHost())) {
                // Rewriting the "to" extra makes the referral layout branch below apply when "to"
                // is read again a few lines later.
                getIntent().putExtra("to", "referral");
                // Replaces the URL with the recommend page plus query parameters, for example
                // "...?lang=en&country_code=US&entry=banner&gid=X", where lang, country code and
                // gid come from the helpers called here.
                pageUrl = ServerUrls.INSTANCE.getReferralRecommendUrl() + "?lang=" + LanguageUtil.getLanguage(this) + "&country_code=" + DeviceUtil.getCountryCode(WebActivity.this) + "&entry=" + "banner" + "&gid=" + AnalyticsAgent.getEventPrefix();
            } else {
                // Other "home_ad4" pages show the follow link in place of the finish button.
                findViewById(R.id.tv_follow_us_on_facebook).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_follow_us_on_facebook).setOnClickListener(this);
            }
        } else {
            findViewById(R.id.finishWeb).setVisibility(View.VISIBLE);
            findViewById(R.id.finishWeb).setOnClickListener(this);
        }
        // Read after the possible rewrite above, so a referral URL from "home_ad4" is treated as
        // "referral".
        to = getIntent().getStringExtra("to");
        // Help and feedback pages get a white toolbar, and the WebView and error frame are laid
        // out below it.
        if ("help_feedback".equals(to)) {
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back);
            findViewById(R.id.advert_web_top).setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.advert_web_top);
            webView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) netErrorFrame.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.advert_web_top);
            netErrorFrame.setLayoutParams(layoutParams1);
        } else if ("referral".equals(to)) {
            findViewById(R.id.finishWeb).setVisibility(View.GONE);
            findViewById(R.id.advert_web_top).setBackgroundColor(Color.TRANSPARENT);
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back_white);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, -1);
            webView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) netErrorFrame.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.BELOW, -1);
            netErrorFrame.setLayoutParams(layoutParams1);
        }
        if (!intent.getBooleanExtra("to", true)) {
            findViewById(R.id.advert_web_top).setVisibility(View.GONE);
        }
        // The title is blank until set: the fixed help string for help_feedback, else the "title"
        // extra when present, else whatever the page reports through setOnReceivedTitle.
        pageTitle = intent.getStringExtra("title");
        titleView = findViewById(R.id.advert_title);
        titleView.setText("");
        if (!TextUtils.isEmpty(to) && to.equals("help_feedback")) {
            titleView.setText(R.string.help_feedback);
        } else if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }
        // Defaults to 0 when the launching Intent has no "id" extra.
        int advertId = intent.getIntExtra("id", 0);

        // The activity is passed twice, once as context and once as the view the presenter drives;
        // the inner listener instances below are bound to this presenter.
        WebPresenter presenter = new WebPresenter(this, this, advertId, entryFrom);
        mPresenter = presenter;
        webView.setMTCommandScriptListener(presenter.new ScriptListener());
        webView.setCommonWebViewListener(presenter.new WebViewListener(0));
        webView.setWebViewClient(new WebViewClientImpl());
        // Copied into an effectively final local because the title lambda captures it.
        String finalTo = to;
        // Page titles replace the toolbar text except on help_feedback pages, and only when
        // com.renvozo.library.k.h.a_2.a returns true for this activity.
        webView.setOnReceivedTitle((value) -> {
            if (!"help_feedback".equals(finalTo)) {
                if (com.renvozo.library.k.h.a_2.a(WebActivity.this)) {
                    titleView.setText(value);
                }
            }
        });
        // Exposes JsBridge to page scripts as window.jsModel; only its @JavascriptInterface
        // methods are callable from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "jsModel");

        restoreFeedbackButton = findViewById(R.id.btn_restore_feedback);
        restoreFeedbackButton.setOnClickListener(this);
        webView.setIsCanSaveImageOnLongPress(true);
        // Goes through loadPageUrl so the initial page also gets decorateUrl's parameters.
        loadPageUrl(pageUrl);
    }


    /**
     * Adds client parameters to the URLs that expect them.
     */
    private String decorateUrl(String url) {
        // Only the first matching pattern applies because of the else-if chain; the placeholder is
        // replaced only when the version string is non-empty, otherwise it stays in the URL as is.
        if (!TextUtils.isEmpty(url) && url.contains("{{clientVersion}}")) {
            String version = com.renvozo.library.k.d.a_2.c();
            if (!TextUtils.isEmpty(version)) {
                url = url.replace("{{clientVersion}}", version);
            }
        } else if (!TextUtils.isEmpty(url) && url.contains("voice-commands")) {
            String gid = AnalyticsAgent.getEventPrefix();
            // A missing gid becomes an empty value so the query does not carry the text "null".
            if (TextUtils.isEmpty(gid)) {
                gid = "";
            }
            String lang = LanguageUtil.getLanguage(AppContextHolder.getContext());
            String countryCode = DeviceUtil.getCountryCode(AppContextHolder.getContext());
            // Text after a '?' means a query already exists, so parameters are joined with '&';
            // lang is skipped only when the existing query begins with "?lang", as in
            // "...?lang=en" gaining "&gid=G&countryCode=C".
            if (url.split("\\?").length > 1) {
                if (url.contains("?lang")) {
                    url = url + "&gid=" + gid + "&countryCode=" + countryCode;
                } else {
                    url = url + "&gid=" + gid + "&lang=" + lang + "&countryCode=" + countryCode;
                }
            } else {
                url = url + "?gid=" + gid + "&lang=" + lang + "&countryCode=" + countryCode;
            }
        } else if (!TextUtils.isEmpty(url) && url.contains("/2020/hms_h5")) {
            try {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("lang", LanguageUtil.getLanguage(AppContextHolder.getContext()))
                        .appendQueryParameter("hwChannel", "huawei".equals(DeviceUtils.getChannel(AppContextHolder.getContext())) ? "1" : "0")
                        .appendQueryParameter("allow", "0");
                url = builder.build().toString();
            } catch (Exception e) {

            }
        }
        return url;
    }

    /**
     * Loads the FAQ page in this same WebView and records the click under one event name with both
     * tracking helpers.
     */
    private void openRestoreFeedback() {
        loadPageUrl(
                ServerUrls.INSTANCE.getFaqUrl());
        BannerStats.trackClick(this, "iap_fail_faq_feedback");
        AnalyticsAgent.trackEvent("iap_fail_faq_feedback");
    }

    private void loadPageUrl(final String url) {
        // Ignores empty URLs and calls made before webView is assigned, such as after an early
        // finish in initWebPage.
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        Logger.debug(url);
        webView.loadUrl(decorateUrl(url));
    }

    private void goBackInWebView() {

        // Uses the same window.MTJs handshake as closeWebPage: a page that claims control receives
        // a back event, otherwise the WebView steps back in its history.
        webView.evaluateJavascript("window.MTJs.needControlBack", value -> {
            if ("true".equals(value)) {
                webView.evaluateJavascript("window.MTJs.dispatchEvent('_mtjs_webview_back_');", null);
            } else {
                webView.goBack();
            }
        });

    }

    /**
     * Loads with the request headers from HeaderUtil, still decorated, and then shows the loading
     * dialog.
     */
    private void loadUrlAndShowLoading(final String url) {
        Map<String, String> headers = HeaderUtil.getHeaders(this);
        loadUrlWithHeaders(url, headers);
        showLoading();
    }

    /**
     * Shows the error overlay at top margin 0; it stays visible until onPageStateChanged hides it
     * after a later page event.
     */
    private void showNetError(String failingUrl) {
        ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back);
        netErrorFrame.setVisibility(View.VISIBLE);
        netErrorLayout.setVisibility(View.VISIBLE);
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) netErrorFrame.getLayoutParams();
        params.topMargin = 0;
        netErrorFrame.setLayoutParams(params);
        // A tap retries the failing URL, or pageUrl when none was given, hides the message layout
        // and sets the frame's top margin to g_2.b(2.0F); the listener is installed again on each
        // error.
        netErrorFrame.setOnClickListener(v -> {
            loadPageUrl(TextUtils.isEmpty(failingUrl) ? pageUrl : failingUrl);
            netErrorLayout.setVisibility(View.GONE);
            params.topMargin = g_2.b(2.0F);
            netErrorFrame.setLayoutParams(params);
        });
    }

    @Override
    public void showLoadingDialog() {
        // Built once as a SharePlatformDialog and reused; the same instance is what the back key
        // dismisses in onKeyDown.
        if (permissionTipDialog == null) {
            permissionTipDialog = new SharePlatformDialog(this);
            permissionTipDialog.show();
        } else {
            permissionTipDialog.show();
        }

    }

    @Override
    public void onPageStateChanged() {
        // Recorded for onNewIntent; this is the WebView's current URL, which already carries
        // decorateUrl's parameters.
        currentUrl = webView.getUrl();
        // Any page on the referral host gets the same transparent toolbar as the "referral" entry
        // and a blank title, even when navigated to from another page.
        if (!TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().startsWith(ServerUrls.INSTANCE.getReferralHost())) {
            ((ImageButton) findViewById(R.id.ibtn_go_home)).setImageResource(R.drawable.icon_back_white);
            findViewById(R.id.finishWeb).setVisibility(View.GONE);
            findViewById(R.id.advert_web_top).setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, -1);
            webView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) netErrorFrame.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.BELOW, -1);
            netErrorFrame.setLayoutParams(layoutParams1);
            titleView.setText("");
        }
        // Every state change hides the error overlay and closes the loading dialog.
        netErrorFrame.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    /**
     * Posts to the UI thread so that the JavaScript bridge and presenter can call it from other
     * threads; it does nothing when the dialog was never created or is not showing.
     */
    public void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        // The transition is applied right after super.finish(): none for pages opened from AR,
        // otherwise the slide animations.
        super.finish();
        //来自于AR的h5页面
        if (getIntent().getBooleanExtra("PARAMETER_FROM_AR_H5", false)) {
            ActivityTransitionUtils.applyNoTransition(this);
        } else {
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    /**
     * Passes the string to loadPageUrl, so it is loaded as a URL; shareImage calls this with its
     * toast argument when no activity can open the URI.
     */
    @Override
    public void showToast(String content) {
        loadPageUrl(content);
    }


    class WebViewClientImpl extends com.renvozo.webview.core.CommonWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Share commands from the page are run by MTReferral, and returning true keeps the
            // WebView from navigating to the custom scheme.
            if (!TextUtils.isEmpty(url) && url.startsWith("mtcommand://shareContent")) {
                new MTReferral(WebActivity.this, webView, Uri.parse(url)).execute();
                return true;
            }
            // Valid http-style URLs are loaded again through decorateUrl so in-page links also get
            // client parameters; returning true cancels the original navigation, while other
            // schemes go to the base client.
            if (URLUtil.isValidUrl(url)) {
                String tempUrl = decorateUrl(url);
                if (webView != null) {
                    webView.loadUrl(tempUrl);
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The overlay is shown for every error, but help_feedback pages return before the
            // dialog.
            showNetError(failingUrl);
            String to = getIntent().getStringExtra("to");
            if (to != null && "help_feedback".equals(getIntent().getStringExtra("to"))) {
                return;
            }

            try {
                // Confirming the dialog calls refreshData, which closes the loading dialog and
                // finishes the activity; failures while showing it are only logged.
                CommonDialog.showDialog(getString(R.string.error_network), getString(R.string.dialog_i_konw), (dialog) -> {
                    dialog.dismiss();
                    refreshData();
                });
            } catch (Exception e) {
                Debug.b("WebActivity net error dialog");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A SecurityException from the base handler is logged and swallowed so page completion
            // does not crash the activity.
            try {
                super.onPageFinished(view, url);
            } catch (SecurityException e) {
                Debug.c(e);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }


    @Override
    public void openLink(final Uri link) {
        // Loads the link inside this WebView, decorated like any other load.
        loadPageUrl(link.toString());
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (enabled) {
            showLoading();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showShareDialog(String link, String name, String description, String picture) {
        // The popup is created once and reused; a selection stores package and platform and asks
        // the presenter to continue with that platform.
        if (shareAppPopup == null) {
            shareAppPopup = new WebSharePopup(this, new WebSharePopup.WebShareListener() {
                @Override
                public void onShareSelected(String packageName, String platform) {
                    sharePackageName = packageName;
                    sharePlatform = platform;
                    mPresenter.loadUrl(platform);
                }
            });
        }
        shareAppPopup.showAtLocation((View) findViewById(R.id.rl_advert_web), Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void setBackEnabled(boolean enabled) {
        // Posted to the main thread; the waiting dialog always closes, and a success toast for
        // saving to the album appears only when enabled is true.
        ThreadUtil.runOnMainThread(() -> {
            dismissWaitingDialog();
            if (enabled) {
                ToastUtil.showSuccess(getText(R.string.save_to_album));
            }
        });
    }

    @Override
    public void finishPage() {
        dismissLoadingDialog();
    }

    private void shareImageToApp(String image, String message) {
        // Builds an ACTION_SEND aimed at the stored package, with the image as a JPEG stream and
        // the message as optional text.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage(sharePackageName);
        Uri uri = AppInstallChecker.getFileUri(this, image);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }

        // Grants read access so the receiving app can open the content URI returned by
        // AppInstallChecker.getFileUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // resolveActivity is checked first so a missing target shows the not-installed message
        // with the platform name instead of throwing ActivityNotFoundException.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showError(String.format(getString(R.string.share_app_not_installed), sharePlatform));
        }
    }

    @Override
    public void shareContent(String link, String name, String description, String picture) {
        // Same flow as showShareDialog with AppSharePopup, except that the loading dialog is shown
        // as soon as an app is picked.
        if (shareMenuPopup == null) {
            shareMenuPopup = new AppSharePopup(this, new AppSharePopup.AppShareListener() {

                @Override
                public void onAppSelected(String packageName, String platform) {
                    showLoading();
                    sharePackageName = packageName;
                    sharePlatform = platform;
                    mPresenter.loadUrl(platform);
                }
            });
        }
        shareMenuPopup.showAtLocation((View) findViewById(R.id.rl_advert_web), Gravity.BOTTOM, 0, 0);
    }

    private void shareFacebookContent(String link, String name, String description, String picture, String caption) {
        final PlatformFacebookSSOShare share = (PlatformFacebookSSOShare) com.renvozo.libmtsns.b.a_2.a(this,
                PlatformFacebookSSOShare.class);
        // The content carries link, description and caption; the picture is set directly on field
        // c after building.
        PlatformFacebookSSOShare.g_2 shareContent = new PlatformFacebookSSOShare.g_2.a_2(link)
                .c(description)
                .b(caption)
                .a();
        shareContent.c = picture;
        // The listener is registered before the share starts; what 6011 goes to
        // onFacebookShareError, 65537 to finishFacebookShare, and any other value is ignored.
        share.a(new com.renvozo.libmtsns.framwork.i.e_2() {
            @Override
            public void a(com.renvozo.libmtsns.framwork.i.d_2 platform, int what, com.renvozo.libmtsns.b.c.b_2 response, Object... values) {
                switch (what) {
                    case 6011:
                        onFacebookShareError(response.a());
                        break;
                    case 65537:
                        finishFacebookShare(share, response.a(), shareContent);
                        break;
                }
            }
        });
        share.a(shareContent);
    }

    private void shareToPlatform(String link, String name, String description, String picture, String caption) {
        // "Facebook" is matched exactly, case included; every other platform uses text built from
        // description, link and caption.
        if ("Facebook".equals(sharePlatform)) {
            shareFacebookContent(link, name, description, picture, caption);
        } else {
            // A non-empty description gets a trailing newline, so description "Try it", link "L"
            // and caption "C" produce "Try it\nL\nC".
            if (!TextUtils.isEmpty(description)) {
                description = description + "\n";
            }
            if ("KakaoTalk".equals(sharePlatform)) {
                // For "KakaoTalk", a link-only share is used when there is no picture, otherwise
                // the full content share.
                if (TextUtils.isEmpty(picture)) {
                    AppInstallChecker.shareKakaoUrl(this, link);
                } else {
                    AppInstallChecker.shareKakaoContent(this, link, name, description, picture);
                }
            } else if ("WhatsApp".equals(sharePlatform)) {
                String shareStr = description + link;
                if (!TextUtils.isEmpty(caption)) {
                    shareStr += "\n" + caption;
                }
                // An image share with the text as message is used only when
                // com.renvozo.library.k.g.b_2.m returns true for the picture; otherwise a plain
                // text share goes to the stored package.
                if (com.renvozo.library.k.g.b_2.m(picture)) {
                    shareImageToApp(picture, shareStr);
                } else {
                    ShareUtils.startShareIntent(this, shareStr, sharePackageName, sharePlatform);
                }
            } else if ("Line".equals(sharePlatform)) {
                String shareStr = description + link;
                if (!TextUtils.isEmpty(caption)) {
                    shareStr += "\n" + caption;
                }
                // "Line" always gets a text share, whatever picture is passed.
                ShareUtils.startShareIntent(this, shareStr, sharePackageName, sharePlatform);
            } else {
                String shareStr = description + link;
                if (!TextUtils.isEmpty(caption)) {
                    shareStr += "\n" + caption;
                }
                if (com.renvozo.library.k.g.b_2.m(picture)) {
                    shareImageToApp(picture, shareStr);
                } else {
                    ShareUtils.startShareIntent(this, shareStr, sharePackageName, sharePlatform);
                }
            }
        }
    }

    private void finishFacebookShare(com.renvozo.libmtsns.framwork.i.d_2 sharePlatform, int code, com.renvozo.libmtsns.framwork.i.d_2.l entity) {
        // Only code 0 continues to publish the entity; the parameter named sharePlatform hides the
        // String field of the same name here.
        if (code == 0) {
            sharePlatform.a(entity);

        }
    }

    @Override
    public void shareWithPlatform(final String link, final String name, final String description, final String picture, final int type, final String caption) {
        // Runs on the UI thread because it starts activities and touches dialogs; type 1 sends the
        // picture straight to the stored package with the description as text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    shareImageToApp(picture, description);
                } else {
                    shareToPlatform(link, name, description, picture, caption);
                }

                // The loading dialog is closed after either share path.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void shareImage(String message, Uri uri, String toast) {
        // The message argument is used as the target package name for the view Intent, and any
        // failure to start it loads the toast argument through showToast.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(message);
        try {
            startActivity(intent);
        } catch (Exception e) {
            showToast(toast);
        }
    }

    @Override
    public void updateShareState(String toggle, String enable, boolean to, String caption) {
        // Starts another WebActivity with "url" set to enable, "title" set to toggle and a boolean
        // "to" extra; caption is not used.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", enable);
        intent.putExtra("title", toggle);
        intent.putExtra("to", to);
        startActivity(intent);
    }

    @Override
    public void reloadPage() {
    }

    @Override
    public void openUri(Uri uri) {
        // Any failure to start a viewer, such as no matching activity, shows the open-failed
        // message.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showError(R.string.open_failed);
        }
    }

    @Override
    public void handleEntityAction(final int type, Uri uri, WebEntity entity) {
        // URIs that WebRouter reports as needing a newer client show the update dialog and leave
        // the activity open.
        if (WebRouter.needsUpgrade(uri.toString())) {
            CommonDialog.showUpdateDialog(this);
            return;
        }
        WebRouter.dispatchAction(this, type, uri, entity);
        // Type 5 keeps the page open after dispatch; every other type finishes the activity.
        if (type == 5) {
            return;
        }
        finish();
    }

    private void loadUrlWithHeaders(String url, Map<String, String> headers) {
        // Same guard as loadPageUrl, but sends the given headers with the decorated URL.
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }
        webView.loadUrl(decorateUrl(url), headers);
    }

    @Override
    public void downloadUri(Uri uri) {
        try {
            // Parses the URI text as an Intent description and starts it directly.
            Intent intent = Intent.getIntent(uri.toString());
            startActivity(intent);
        } catch (URISyntaxException e) {
            Debug.c(e);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle it, a not-installed message appears only when the URI
            // text contains the app name checked here; otherwise the failure is silent.
            if (uri.toString().contains("Instagram") || uri.toString().contains("instagram")) {
                ToastUtil.showError(String.format(getString(R.string.share_app_not_installed), "Instagram"));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_web);
        initWebPage();
    }

    @Override
    protected void onDestroy() {

        // The WebView is detached from its parent before destroy(); the camera settings state is
        // set to 1 only when a WebView was created.
        if (webView != null) {
            ((RelativeLayout) findViewById(R.id.rl_advert_web)).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            CameraSettings.setState(1);
        }
        dismissLoadingDialog();
        // The presenter is told to go back only if initWebPage got far enough to create it.
        if (mPresenter != null) {
            mPresenter.onBack();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open permissionTipDialog, then steps back through page history via
        // the page handshake, and only then falls to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                permissionTipDialog.dismiss();
                return true;
            }
            if (webView != null && webView.canGoBack()) {
                goBackInWebView();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because initWebPage reads its extras from getIntent().
        setIntent(intent);
        String url = intent.getStringExtra("url");
        // Skips reinitialising when the new "url" equals the current WebView URL; with no recorded
        // URL the page is always rebuilt.
        if (!TextUtils.isEmpty(currentUrl)) {
            if (currentUrl.equals(url)) {
                return;
            }
        }
        initWebPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pausing and resuming the WebView follows the activity lifecycle so page timers and
            // media are suspended while the activity is in the background.
            webView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // An empty results array, as happens when the request is interrupted, counts as
                // denied.
                boolean permission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                mPresenter.setProgress(permission ? 1 : 0);
                break;
            case PERMISSION_REQUEST_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.loadUrl(sharePlatform);
                } else {
                    // Without Play Services or below Android M, a denied grant goes straight to
                    // the error dialog that returns home.
                    if (!PlayServicesUtils.isPlayServicesAvailable(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        CommonDialog.showCameraErrorAndHome(this);
                    } else {
                        for (int i = 0; i < permissions.length; i++) {
                            // A denial without a rationale means further requests are suppressed,
                            // so for the storage permission the user is sent to settings; the
                            // other case asks again with the permission dialog.
                            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                    CommonDialog.showSettingsDialog(this);
                                }
                            } else {
                                CommonDialog.showPermissionDialog(this, PERMISSION_REQUEST_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, null);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result reaches the WebView before the result code is checked, so the WebView sees
        // cancelled results too.
        if (webView != null) {
            webView.a(requestCode, resultCode, data);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
            String saveUri;
            // The URI from the result extras is used only when SettingPrefs.isPendingStartup() is
            // true and data is present; otherwise the presenter's URL is sent to the camera
            // script.
            if (SettingPrefs.isPendingStartup() && data != null) {
                if (data.getExtras() != null && data.getExtras().getString(SAVE_URI_KEY) != null) {
                    saveUri = data.getExtras().getString(SAVE_URI_KEY);
                } else {
                    saveUri = mPresenter.getUrl();
                }
            } else {
                saveUri = mPresenter.getUrl();
            }
            MTCommandOpenCameraScript.INSTANCE.handleResult(webView, saveUri);
        } else if (requestCode == REQUEST_CODE_OPEN_ALBUM && data != null) {
            // Album results reach the script only when the returned extras carry a saved URI.
            if (data.getExtras() != null && data.getExtras().getString(SAVE_URI_KEY) != null) {
                String saveUri = data.getExtras().getString(SAVE_URI_KEY);
                MTCommandOpenAlbumScript.INSTANCE.handleResult(webView, saveUri);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_go_home:
                // The back button first walks page history and closes the page only when there is
                // none left.
                if (webView.canGoBack()) {
                    goBackInWebView();
                } else {
                    closeWebPage();
                }
                break;
            case R.id.finishWeb:
                closeWebPage();
                break;
            case R.id.btn_restore_feedback:
                openRestoreFeedback();
                break;
            case R.id.tv_follow_us_on_facebook:
                // The follow link opens the Twitter page when LanguageUtil.shouldShowTwitter is
                // true, else the Facebook fan page.
                if (LanguageUtil.shouldShowTwitter(this)) {
                    openTwitterAttentionPage();
                } else {
                    openFacebookFansPage();
                }
                break;

            default:
                break;
        }
    }

    public void showLoading() {
        // Built once and reused; it can be cancelled with the back key but not by touching outside
        // it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.ProgressDialogBuilder(this).setTheme(R.style.waitingDialog).setCancelable(true).setCanceledOnTouchOutside(false).create();
        }
        loadingDialog.show();

    }

    @Override
    public void hideToolbar() {
        // Shows the waiting dialog on the main thread; setBackEnabled is the method that closes
        // it.
        ThreadUtil.runOnMainThread(() -> showWaitingDialog());


    }

    @Override
    public void refreshData() {
        // Closes the loading dialog and finishes; used by the network error dialog and by the
        // page's back() bridge call.
        dismissLoadingDialog();
        finish();
    }

    /**
     * Page JavaScript calls these methods on a thread that is not the UI thread, so anything
     * touching views must post to it, as dismissLoadingDialog does.
     */
    private final class JsBridge {
        @JavascriptInterface
        public void back() {
            refreshData();
        }

        @JavascriptInterface
        public void logEvent(String eventId, String key, String value) {
            // An empty key records the bare event; otherwise the key and value are attached.
            if (TextUtils.isEmpty(key)) {
                AnalyticsAgent.trackEvent(eventId);
            } else {
                AnalyticsAgent.trackEventKeyValue(eventId, key, value);
            }
        }

        /**
         * Builds a signed request envelope from the page's JSON parameters and returns it as JSON
         * text, or null if anything fails, for example when paramDetail is not valid JSON.
         */
        @JavascriptInterface
        public String sigEncode(String paramDetail, String privateKey) {
            JSONObject data = new JSONObject();
            String params = null;
            try {
                // Seconds since the epoch, cast to int; the same value goes into the signed body
                // and into meta so both carry the same timestamp.
                int timestamp = (int) (System.currentTimeMillis() / 1000);
                JSONObject body = new JSONObject(paramDetail);
                List<String> valueList = new ArrayList<>();

                body.put("uid", "");
                body.put("access_token", "");
                body.put("app_id", "<APP_ID>");
                body.put("sig_timestamp", "" + timestamp);
                // Only values are collected, with key names dropped; each is converted with
                // toString so numbers and nested objects join as their text.
                Iterator<String> iterator = body.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    Object object = body.get(key);
                    valueList.add(object.toString());
                }

                // Sorting the value strings makes the signature independent of key order; an empty
                // string sorts first, so the two empty fields lead the list.
                Collections.sort(valueList);

                JsonArray array = new JsonArray();
                for (int i = 0; i < valueList.size(); i++) {
                    array.add(valueList.get(i));
                }
                // The sorted array's JSON text, such as ["","","a","b"], goes through d_2.a, then
                // privateKey, that result and the secret chosen by DeviceUtils.isTestEnvironment
                // are joined and passed through d_2.a again.
                String md5 = com.renvozo.countrylocation.l.d_2.a(privateKey + com.renvozo.countrylocation.l.d_2.a(array.toString())
                        + (DeviceUtils.isTestEnvironment() ? "<TEST_APP_SECRET>" : "<APP_SECRET>"));
                StringBuilder sb = new StringBuilder();
                sb.append(md5);
                // The final signature is the character-reversed form of that result.
                String reverseMD5 = sb.reverse().toString();

                JSONObject meta = new JSONObject();
                meta.put("uid", "");
                meta.put("access_token", "");
                meta.put("app_id", "<APP_ID>");
                meta.put("sig", reverseMD5);
                meta.put("sig_timestamp", "" + timestamp);
                // The body is parsed again from paramDetail, so the fields added for signing
                // appear only in meta and not in the returned body.
                JSONObject bodyObj = new JSONObject(paramDetail);
                data.put("meta", meta);
                data.put("body", bodyObj);
                params = data.toString();

            } catch (Exception e) {
                Debug.c(e);
            }
            return params;
        }
    }
}
