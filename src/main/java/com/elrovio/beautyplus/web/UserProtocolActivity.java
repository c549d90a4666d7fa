/*
 * Shows either the agreements page or the privacy page in a BeautyPlusWebView, chosen by a boolean
 * intent extra. The agree button is the way to close the screen. The back key only steps back
 * through the web history, and the empty onBackPressed ignores back otherwise. Pause and resume
 * are forwarded to the WebView, and it is detached and destroyed in onDestroy.
 */
package com.elrovio.beautyplus.web;

import android.os.Bundle;
import android.view.KeyEvent;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.util.ViewUtils;

public class UserProtocolActivity extends BaseActivity {

    /**
     * Boolean extra key. When the extra is missing or false, the privacy URL is loaded.
     */
    public static final String EXTRA_IS_TERMS_OF_SERVICE =
            "IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL";

    private BeautyPlusWebView protocolWebView;

    private void initViews() {
        boolean isTermsOfService = getIntent().getBooleanExtra(
                EXTRA_IS_TERMS_OF_SERVICE, false);
        String url =
                isTermsOfService ? ServerUrls.INSTANCE.getAgreementsUrl()
                        : ServerUrls.INSTANCE.getPrivacyUrl();
        protocolWebView = findViewById(R.id.bpwv_protocol);
        protocolWebView.loadUrl(url);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            UserProtocolActivity.this.finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        initViews();
    }

    /**
     * Left empty, so back never finishes this screen. onKeyDown still lets back move through web
     * history.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // The view is taken out of its parent and its children (the progress bar) are removed
        // before destroy(), all ahead of super.onDestroy().
        if (protocolWebView != null) {
            ViewUtils.removeFromParent(protocolWebView);
            protocolWebView.removeAllViews();
            protocolWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // protocolWebView is set in onCreate before any key event can arrive. When there is no
        // history, the key falls through to super, which ends at the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && protocolWebView.canGoBack()) {
            protocolWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (protocolWebView != null) {
            protocolWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (protocolWebView != null) {
            protocolWebView.onResume();
        }
    }
}
