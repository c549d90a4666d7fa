/*
 * Builds the About settings screen: it wires clicks to web pages for the license, privacy policy
 * and terms, to a CCPA screen, and to a confirm-then-delete flow for the Firebase instance ID.
 * onCreate sets the layout, creates an AboutPresenter with this activity as both context and view,
 * then calls initViews. That order matters because initViews calls presenter.loadVersion(), which
 * calls back into showVersion to fill in the version text. The deletion runs on a background task,
 * and its result is posted back to the UI thread as a tip dialog.
 */
package com.elrovio.beautyplus.setting.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.camera.settings.CameraSettings;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.setting.ccpa.CCPAActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvozo.library.util.Debug.Debug;

import java.util.Locale;

/**
 * 关于
 */

public class AboutActivity extends BaseActivity implements View.OnClickListener, AboutContract.View2 {
    /**
     * Fixed page for openLicense, which passes a literal "License" title rather than a string
     * resource.
     */
    private static final String LIBRARIES_URL = "http://api.vendor.example/public/libraries_we_use.html";
    /**
     * Assigned in onCreate before initViews runs; initViews dereferences it, so moving the
     * assignment after initViews would throw a NullPointerException.
     */
    private AboutContract.Presenter presenter;

    /**
     * Filled in initViews from string resources, with the 《》 brackets removed for Chinese locales,
     * then sent as the page title to WebActivity.
     */
    private String protocolTitle;
    private String termsTitle;

    /**
     * Shows a waiting dialog, then deletes the Firebase instance ID through TaskExecutor so the UI
     * thread is not blocked. Any exception from getId or deleteInstanceId counts as a failure.
     */
    private void deleteInfo() {
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("Delete Info") {
            @Override
            public void execute() {
                boolean succeeded;
                try {
                    Debug.f("FirebaseInstanceId", "FirebaseInstanceId: " + FirebaseInstanceId.getInstance().getId());
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    succeeded = true;
                } catch (Exception e) {
                    Debug.c(e);
                    succeeded = false;
                }

                // The waiting dialog is dismissed on both outcomes, before the result dialog is
                // posted.
                dismissWaitingDialog();
                // Copied into a final local so the lambda below can capture the outcome.
                final boolean deleted = succeeded;
                // If the user left the activity while the task ran, no result dialog is shown.
                ThreadUtil.runOnUiThread(() -> {
                    if (DeviceUtils.isActivityFinished(AboutActivity.this)) {
                        return;
                    }

                    if (deleted) {
                        showDeleteSuccessDialog();
                    } else {
                        showDeleteFailedDialog();
                    }
                });
            }
        });
    }

    /**
     * Each web page is opened in WebActivity with "title" and "url" extras; only the values differ
     * between license, policy and terms.
     */
    private void openLicense() {
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        intent.putExtra("title", "License");
        intent.putExtra("url", LIBRARIES_URL);
        startActivity(intent);
    }

    private void openPolicy() {
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        intent.putExtra("title", protocolTitle);
        intent.putExtra("url", ServerUrls.INSTANCE.getPrivacyUrl());
        startActivity(intent);
    }

    private void openTerms() {
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        intent.putExtra("title", termsTitle);
        intent.putExtra("url", ServerUrls.INSTANCE.getAgreementsUrl());
        startActivity(intent);
    }

    /**
     * Reachable only when initViews found a CCPA region, because the listener is attached only
     * then.
     */
    private void openCcpa() {
        Intent intent = new Intent(this, CCPAActivity.class);
        startActivity(intent);
    }

    /**
     * A single-button tip; no callback is passed, so tapping the button does nothing further here.
     */
    private void showDeleteFailedDialog() {
        CommonDialog.showTip(
                ResourceUtils.getString(R.string.delete_personal_info_failed),
                ResourceUtils.getString(R.string.it_ok_for_me),
                null);
    }

    private void showDeleteSuccessDialog() {
        CommonDialog.showTip(
                ResourceUtils.getString(R.string.personal_info_deleted),
                ResourceUtils.getString(R.string.it_ok_for_me),
                null);
    }

    /**
     * Nothing is deleted until the user confirms. Only the positive button's listener closes the
     * dialog and starts deleteInfo; the cancel button gets a null handler.
     */
    private void confirmDeleteInfo() {
        CommonDialog.showConfirm(
                ResourceUtils.getString(R.string.delete_info_tip),
                ResourceUtils.getString(R.string.cancel),
                null,
                ResourceUtils.getString(R.string.cloud_album_delete),
                dialog -> {
                    dialog.dismiss();
                    deleteInfo();
                }, null);
    }

    /**
     * Attaches the click listeners, shows or hides the optional rows, sets the titles, and
     * requests the version, which comes back synchronously through showVersion.
     */
    protected void initViews() {
        this.findViewById(R.id.ibtn_left).setOnClickListener(this);
        this.findViewById(R.id.btn_setting_license).setOnClickListener(this);
        TextView policy = this.findViewById(R.id.btn_setting_policy);
        policy.setOnClickListener(this);
        TextView terms = this.findViewById(R.id.btn_terms_of_service);
        terms.setOnClickListener(this);
        // In a CCPA region the row and its divider are shown and clickable; elsewhere both are
        // hidden and no listener is attached.
        if (DeviceUtil.isCcpaRegion(this)) {
            findViewById(R.id.v_ccpa_line).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ccpa).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ccpa).setOnClickListener(this);
        } else {
            findViewById(R.id.v_ccpa_line).setVisibility(View.GONE);
            findViewById(R.id.btn_ccpa).setVisibility(View.GONE);
        }
        protocolTitle = getString(R.string.home_user_protocol);
        termsTitle = getString(R.string.home_terms_of_service);

        // The check uses contains rather than equals. For example, "zh" contains Locale.CHINESE's
        // "zh", so the titles are stripped; "en" does not, so the resource text stays as it is.
        String language = Locale.getDefault().getLanguage();
        Debug.h("dev", "AboutActivity  findView " + language);
        if (!TextUtils.isEmpty(language) && language.contains(Locale.CHINESE.getLanguage())) {
            protocolTitle = protocolTitle.replace("《", "")
                    .replace("》", "");
            termsTitle = termsTitle.replace("《", "")
                    .replace("》", "");
            // The buttons are relabelled only in the Chinese case; otherwise they keep their
            // layout text.
            policy.setText(protocolTitle);
            terms.setText(termsTitle);
        }
        // AboutPresenter calls showVersion directly, so the version label is set before this line
        // returns.
        presenter.loadVersion();
        // The personal-info row and its divider stay hidden unless ActivityStateChecker allows
        // them; the row's clicks go to the same onClick dispatcher.
        if (ActivityStateChecker.shouldShowPersonalInfo(this)) {
            TextView tvPersonalInfo = this.findViewById(R.id.tv_personal_info);
            tvPersonalInfo.setOnClickListener(this::onClick);
            tvPersonalInfo.setVisibility(View.VISIBLE);
            this.findViewById(R.id.line_personal_info).setVisibility(View.VISIBLE);
        }

        // Debug builds only: tapping the logo flips the camera body-shape setting and shows the
        // new value in a toast.
        if (DeviceUtils.isDebugMode()) {
            this.findViewById(R.id.app_logo).setOnClickListener(v -> {
                boolean isSupport = CameraSettings.isBodyShapeEnabled();
                CameraSettings.setBodyShapeEnabled(!isSupport);
                ToastUtil.show("全身美型效果开关：" + !isSupport);
            });
        }
    }

    /**
     * Dispatches by view ID. IDs not listed, including those of rows that were never given a
     * listener, fall through to the default case and are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.btn_setting_license:
                openLicense();
                break;
            case R.id.btn_setting_policy:
                openPolicy();
                break;
            case R.id.btn_terms_of_service:
                openTerms();
                break;
            case R.id.btn_ccpa:
                openCcpa();
                break;
            case R.id.tv_personal_info:
                confirmDeleteInfo();
                break;
            default:
                break;
        }
    }

    /**
     * setContentView must come before initViews, because initViews looks up views by ID from this
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_update);
        presenter = new AboutPresenter(this, this);
        this.initViews();
    }

    /**
     * 显示版本
     *
     * @param version 版本
     */
    @Override
    public void showVersion(String version) {
        // Adds a "v" prefix, so "2.1.0" is shown as "v2.1.0". When the version is hidden, the
        // label keeps its layout text.
        if (!DeviceUtils.isVersionHidden()) {
            ((TextView) findViewById(R.id.app_version)).setText("v" + version);
        }
    }
}
