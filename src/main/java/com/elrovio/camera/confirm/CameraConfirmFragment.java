/*
 * Abstract fragment base that holds shared state and helpers for its subclasses. onCreate builds
 * the ShareLauncher, runs the memory check, writes 2 to the image-edit setting and reads the
 * OTHER_PAGE_JUMP argument that later decides whether a banner save is tracked; onDestroy writes 0
 * back. The waiting dialog lives in one field that showWaitingDialog and dismissWaitingDialog both
 * touch only on the main thread, each first checking that the activity is still usable. A flag for
 * the share child fragment goes into the saved state and is reset when onHideFinished removes that
 * fragment, and animateSwitch swaps two views with an optional slide and fade.
 */
package com.elrovio.camera.confirm;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.billing.BillingHelper;
import com.elrovio.camera.beauty.ShareLauncher;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.PermissionUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.ProgressDialog;
import com.renvozo.library.k.f.g_2;
import app.camera.settings.SettingPrefs;

public abstract class CameraConfirmFragment extends BaseFragment implements BaseShareFragment.ImageSaveAndShareCallback, PermissionUtils.PermissionCallback {
    public static final String TAG = "CameraConfirmFragment";
    protected ShareLauncher beautyHelper;
    /**
     * 可用内存较低时为true
     */
    protected boolean lowMemory = false;

    /**
     * Starts true; within this class only checkAlbumPhoto changes it, and only to false.
     */
    protected boolean photoPending = true;

    protected ProgressDialog waitingDialog = null;

    /**
     * This class only resets it to false in onHideFinished and writes it into the saved state
     * under IS_SHARE_FRAGMENT_SHOW.
     */
    protected boolean shareFragmentShown;
    private String otherPageJump;//跳转到此页的途径

    /**
     * The banner events fire only when the fragment was opened with OTHER_PAGE_JUMP equal,
     * ignoring case, to FROM_DISCOVER_BANNER; calling equalsIgnoreCase on the literal keeps a null
     * otherPageJump from throwing. Both AppsFlyer save events fire on every call.
     */
    protected void reportBannerSave() {
        if ("FROM_DISCOVER_BANNER".equalsIgnoreCase(otherPageJump)) {
            BannerStats.trackEvent(activity, "ad_home_more_banner_save");
            MtAnalyticsAgent.trackEvent("ad_home_more_banner_save");
        }
        AppsFlyerController.trackWeeklyPhotoSave(activity);
        AppsFlyerController.trackFirstDayPhotoSave(activity);
    }

    /**
     * Posted to the main thread so callers on worker threads can use it; nulling the field lets
     * the next showWaitingDialog build a new dialog. If the dialog is not showing or the activity
     * is finishing, the field is kept as it is.
     */
    protected void dismissWaitingDialog() {
        ThreadUtil.runOnMainThread(() -> {
            if (waitingDialog != null && waitingDialog.isShowing() && !isActivityInvalid()) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }
        });
    }

    @Override
    public void onHideFinished() {
        // commitAllowingStateLoss lets the removal go through after onSaveInstanceState, where a
        // plain commit would throw; the flag is cleared even when no fragment with that tag
        // exists.
        Fragment f = getChildFragmentManager().findFragmentByTag("BaseShareFragment");
        if (f != null) {
            getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        shareFragmentShown = false;
    }

    /**
     * 当前activity是否为空或正在结束
     */
    protected boolean isActivityInvalid() {
        return null == activity || activity.isFinishing();
    }

    /**
     * Only ever sets lowMemory to true when g_2.i() is below 1024, never back to false; onCreate
     * calls it once.
     */
    protected void checkLowMemory() {
        long memory = g_2.i();
        if (memory < 1024L) {
            lowMemory = true;
        }
    }

    /**
     * The dialog is built lazily on first use, not cancelable by back or an outside touch, and
     * reused afterwards; a call while it is already showing does nothing.
     */
    protected void showWaitingDialog() {
        ThreadUtil.runOnMainThread(() -> {
            if (waitingDialog == null && !isActivityInvalid()) {
                ProgressDialog.ProgressDialogBuilder builder = new ProgressDialog.ProgressDialogBuilder(activity);
                waitingDialog = builder
                        .setTheme(R.style.waitingDialog)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false).create();
            }

            if (waitingDialog != null && !waitingDialog.isShowing() && !isActivityInvalid()) {
                waitingDialog.show();
            }
        });
    }

    /**
     * Clears photoPending only for album photos with a non-empty path; null data or a non-album
     * photo leaves it unchanged.
     */
    protected void checkAlbumPhoto(SelfiePhotoData photoData) {
        if (photoPending && photoData != null && photoData.ismFromAlbum() && !TextUtils.isEmpty(photoData.getmAlbumPhotoPath())) {
            photoPending = false;
        }
    }

    /**
     * Default handler consumes no key events; subclasses may override to return true.
     */
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        beautyHelper = new ShareLauncher(activity);

        checkLowMemory();
        // Writes 2 for as long as this fragment exists; onDestroy writes 0.
        SettingPrefs.setHasImageEdit(activity, 2);

        if (getArguments() != null) {
            otherPageJump = getArguments().getString("OTHER_PAGE_JUMP");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SettingPrefs.setHasImageEdit(activity, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("IS_SHARE_FRAGMENT_SHOW", shareFragmentShown);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is handed to PermissionUtils with this fragment as the callback.
        return PermissionUtils.dispatchBackPressed(this);
    }

    /**
     * Returns early when the activity is null or finishing, so no billing flow starts then. The
     * call passes productId before billingId, the reverse of this method's parameters.
     */
    protected void showDialogInternal(BillingHelper.BillingHelperListener listener, int billingId, String productId) {
        if (isActivityInvalid()){
            return;
        }
        BillingHelper.INSTANCE.launchBillingFlowForResult(activity,listener,productId,billingId);
    }

    /**
     * Both views are reset first, cancelling any running animation and clearing leftover alpha and
     * translation. Animated, hideView fades out while moving up by offset and showView fades in
     * from offset below to its place, both over 300 ms; for example offset 120 moves hideView to
     * -120 and showView from 120 to 0. Without animation, or with offset 0 or less, visibility is
     * swapped at once.
     */
    protected void animateSwitch(View showView, View hideView, boolean animate, int offset, View parent) {
        resetView(showView);
        resetView(hideView);
        if (animate && offset > 0) {
            showView.setTranslationY(offset);
            showView.setAlpha(0f);
            // Clipping is on during the slide so views moved by offset are drawn only within a
            // RelativeLayout parent.
            if (parent instanceof RelativeLayout) {
                ((RelativeLayout) parent).setClipChildren(true);
            }
            hideView.animate()
                    .alpha(0f)
                    .translationY(-offset)
                    .setDuration(300)
                    .start();

            showView.animate()
                    .alpha(1f)
                    .translationY(0)
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clipping is turned back off and final visibility set only after the
                            // slide ends, so hideView stays visible while it fades.
                            if (parent instanceof RelativeLayout) {
                                ((RelativeLayout) parent).setClipChildren(false);
                            }
                            showView.setVisibility(View.VISIBLE);
                            hideView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        } else {
            showView.setVisibility(View.VISIBLE);
            hideView.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the view visible, fully opaque and untranslated, ready for a new animation.
     */
    protected void resetView(View view) {
        view.animate().cancel();
        view.setTranslationY(0f);
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
