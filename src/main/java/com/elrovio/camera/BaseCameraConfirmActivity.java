/*
 * Shared base for camera confirm screens. On create it builds a ShareLauncher, checks storage and
 * marks image editing in SettingPrefs, which it resets on destroy. It shows and hides one reusable
 * waiting dialog, and routes back presses and hide events through the fragment tagged
 * BaseShareFragment. Subclasses read the protected flags autoSave, lowStorage and
 * shareFragmentShown.
 */
package com.elrovio.camera;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.ShareLauncher;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.ProgressDialog;
import com.renvozo.library.k.f.g_2;

import app.camera.settings.SettingPrefs;

public class BaseCameraConfirmActivity extends BaseActivity implements BaseShareFragment.ImageSaveAndShareCallback {
    /**
     * Built on the first show and set back to null on dismiss, so a show after a dismiss creates a
     * new dialog.
     */
    protected ProgressDialog waitingDialog5 = null;
    protected ShareLauncher beautyHelper;
    private String jumpFromPage;
    protected boolean lowStorage = false;

    protected boolean autoSave = true;
    protected boolean shareFragmentShown;

    /**
     * commitAllowingStateLoss lets the removal go through after state has been saved, where commit
     * would throw; the flag is reset so a later save records the fragment as hidden.
     */
    @Override
    public void onHideFinished() {
        Fragment shareFragment = getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        if (shareFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(shareFragment).commitAllowingStateLoss();
        }
        shareFragmentShown = false;
        if (this instanceof ArVideoConfirmActivity){
            MtAnalyticsAgent.flushEventSingle("confirmpage_video");
        }
    }

    /**
     * One-way switch: autoSave is turned off for album photos that carry a non-empty path and is
     * not turned back on here.
     */
    protected void handleAlbumPhoto(SelfiePhotoData data) {
        if (autoSave && data != null && data.ismFromAlbum()
                && !TextUtils.isEmpty(data.getmAlbumPhotoPath())) {
            autoSave = false;
        }
    }

    protected void afterSaveClicked() {
        // Banner save events are logged only when the jump extra equals FROM_DISCOVER_BANNER,
        // ignoring case; a null extra fails the check.
        if ("FROM_DISCOVER_BANNER".equalsIgnoreCase(jumpFromPage)) {
            BannerStats.logEvent(this, "ad_home_more_banner_save");
            MtAnalyticsAgent.trackEvent("ad_home_more_banner_save");
        }
        AppsFlyerController.trackWeeklyPhotoSave(this);
        AppsFlyerController.trackFirstDayPhotoSave(this);
    }

    /**
     * 关闭等待框
     */
    protected void dismissWaitingDialog3() {
        // Dismissal is posted to the UI thread, so this may be called from any thread; if the
        // activity is finishing, the dialog is left as is.
        runOnUiThread(() -> {
            if (waitingDialog5 != null && waitingDialog5.isShowing() && !isFinishing()) {
                waitingDialog5.dismiss();
                waitingDialog5 = null;
            }
        });

    }

    protected void checkLowStorage() {
        // 可用空间不足时标记为存储不足
        long size = g_2.i();
        // Any value below 1024 sets lowStorage; this method never clears it.
        if (size < 1024L) {
            lowStorage = true;
        }
    }

    /**
     * 展示等待框
     */
    protected void showWaitingDialog3() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        new Handler().post(() -> {
            if (waitingDialog5 == null) {
                waitingDialog5 = new ProgressDialog.ProgressDialogBuilder(this).
                        setTheme(R.style.waitingDialog).setCancelable(false).setCanceledOnTouchOutside(false).create();
            }
            if (!waitingDialog5.isShowing() && !isFinishing()) {
                waitingDialog5.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        BaseShareFragment shareFragment = (BaseShareFragment) getSupportFragmentManager().findFragmentByTag("BaseShareFragment");
        if (shareFragment != null) {
            shareFragment.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beautyHelper = new ShareLauncher(this);
        checkLowStorage();
        // Set to 2 here and back to 0 in onDestroy, bracketing the activity's lifetime.
        SettingPrefs.setHasImageEdit(this, 2);
        jumpFromPage = getIntent().getStringExtra("OTHER_PAGE_JUMP");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SettingPrefs.setHasImageEdit(this, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores whether the share fragment is showing under IS_SHARE_FRAGMENT_SHOW.
        outState.putBoolean("IS_SHARE_FRAGMENT_SHOW", shareFragmentShown);
        super.onSaveInstanceState(outState);
    }
}
