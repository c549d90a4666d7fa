/*
 * Screen listing social accounts to follow. Row clicks go to FollowUsPresenter, which calls back
 * through the ViewContract methods here to show dialogs or open pages. Web addresses open in
 * WebActivity, and an app intent that fails to start falls back to its web address.
 */
package com.elrovio.beautyplus.setting.followus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.BaseDialogFragment;
import com.elrovio.widget.dialog.common.CommonDialog;

public class FollowUsActivity extends BaseActivity implements View.OnClickListener, FollowUsContract.ViewContract {
    private FollowUsPresenter presenter;

    /**
     * Shows the no-network prompt; its OK button only dismisses it.
     */
    private void initWebViewSuffix(Context context) {
        CommonDialog.showDialog(context.getString(R.string.prompt), context.getString(R.string.no_net_meassage), context.getString(R.string.ok),
                BaseDialogFragment::dismiss);
    }

    private void openWebPage(String url) {
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void openWebUrl(String url) {
        openWebPage(url);
    }

    protected void initViews() {
        ((Button) findViewById(R.id.btn_left)).setOnClickListener(this);
        ((TableRow) findViewById(R.id.st_account_facebook)).setOnClickListener(this);
        ((TableRow) findViewById(R.id.st_account_twitter)).setOnClickListener(this);
        ((TableRow) findViewById(R.id.st_account_instagram)).setOnClickListener(this);
        ((TableRow) findViewById(R.id.st_account_line)).setOnClickListener(this);
    }

    @Override
    public void showOpenAppDialog(String openAppPromptStr) {
        // Only the confirm button gets a callback; the presenter then opens the app for the
        // platform it remembered when it asked for this dialog.
        CommonDialog.showDialog(openAppPromptStr, getString(R.string.ok), dialog -> presenter.onDialogConfirmed(),
                getString(R.string.cancel));
    }

    @Override
    public void onClick(View v) {
        // Taps for which ClickGuard.isFastClick reports true are ignored, the back button
        // included.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.st_account_facebook:
                presenter.onFacebookClicked();
                break;
            case R.id.st_account_line:
                presenter.onLineClicked();
                // This row's prompt dialog is shown directly from here rather than through a
                // presenter callback.
                CommonDialog.showDialog(getString(R.string.line_follow_us), getString(R.string.line_btn_ok));
                break;
            case R.id.st_account_twitter:
                presenter.onTwitterClicked();
                break;
            case R.id.st_account_instagram:
                presenter.onInstagramClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_account_login);
        // Created before initViews wires clicks, since every row calls it.
        presenter = new FollowUsPresenter(this, this);
        initViews();

    }

    @Override
    public void showNoNetworkDialog() {
        initWebViewSuffix(this);
    }

    @Override
    public void openIntentOrWeb(Intent intent, String url) {
        // If startActivity throws, for example when no installed app can handle the intent, the
        // web address opens in WebActivity instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            openWebPage(url);
        }
    }
}
