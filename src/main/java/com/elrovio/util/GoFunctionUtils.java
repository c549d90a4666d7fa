/*
 * Static entry points that turn a requested feature into an activity start: the camera (plain, for
 * a capture result, or carrying a WebEntity), the album-based editor, web pages for referral, FAQ
 * and help, subscription screens, settings, feedback and other apps. A WebEntity, when given,
 * travels under KEY_WEB_ENTITY (DEEP_LINK for the AI editor), and its mode can pick a variant.
 * openCaptureForResult sets the SettingPrefs pending-startup flag for ID photos, and reset clears
 * it. Several camera and editor starts log a Facebook event and apply the shared transition.
 */
package com.elrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import app.camera.settings.SettingPrefs;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.aieditor.AiEditorActivity;
import com.elrovio.beautyplus.ActivityTracker;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.web.CrashFeedBackActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.billing.activity.IapSaleOffActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.idcard.IDCardCameraActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.FacebookAgent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.StatisticsManager;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.FeedbackActivity;

import java.io.File;

/**
 * 根据功能动作分发的辅助类
 */

public class GoFunctionUtils {
    public static void openCamera(Activity activity) {
        Intent intent = new Intent(activity, CameraNewActivity.class);
        // IS_FROM_HOME is set only when the caller is the home activity. CLEAR_TOP reuses a camera
        // activity already in the task and drops whatever sits above it.
        if (activity instanceof NewHomeActivity) {
            intent.putExtra("IS_FROM_HOME", true);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchCameraIntent(activity, intent);
    }


    /**
     * The caller gets the photo back in onActivityResult under
     * WebActivity.REQUEST_CODE_OPEN_CAMERA. EXTRA_OUTPUT names the target file and IN_APP_CAPTURE
     * marks this as an in-app capture.
     */
    public static void openCaptureForResult(Activity activity, String path, WebEntity entity) {
        Intent intent = new Intent();
        Uri imageUri = Uri.fromFile(new File(path));
        intent.setClass(activity, CameraNewActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("IN_APP_CAPTURE", true);
        if (entity != null) {
            intent.putExtra("KEY_WEB_ENTITY", entity);
            // The mode check here is case-sensitive, unlike openEditor. A later setClass replaces
            // CameraNewActivity but keeps the extras already added, so the ID card camera gets the
            // same output and entity.
            if ("IDPhoto".equals(entity.getMode())) {//证件照
                SettingPrefs.setPendingStartup(true);
                if (ABTestUtil.isNewUserFlowEnabled()) {
                    intent.setClass(activity, IDCardCameraActivity.class);
                }
            }
        }
        activity.startActivityForResult(intent, WebActivity.REQUEST_CODE_OPEN_CAMERA);
    }

    /**
     * Ends the pending function flow (the ID photo capture that openCaptureForResult marks as a
     * pending startup).
     */
    public static void reset() {
        SettingPrefs.setPendingStartup(false);
    }


    public static void openStorageSettings(final Activity activity) {
        // There is no catch here: on a device without this settings screen, startActivity throws
        // to the caller.
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        activity.startActivity(intent);
    }

    public static void openCrashFeedback(final Activity activity) {
        final Intent intent = new Intent(activity, CrashFeedBackActivity.class);
        activity.startActivity(intent);
        ActivityTransitionUtils.applyTransition(activity);
    }

    public static void openIapSaleOff(Activity activity) {
        activity.startActivity(new Intent(activity, IapSaleOffActivity.class));
    }

    public static void openUri(Activity activity, String uriString) {
        // Parse errors, a null activity and a URI with no handler all end in the catch and are
        // only logged.
        try {
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    public static void openReferral(Activity activity, String referralSource) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("to", "referral");
        // Query values are appended as they are, without URL encoding; for example, the source
        // "menu" adds &entry=menu.
        intent.putExtra("url", ServerUrls.INSTANCE.getReferralRecommendUrl() + "?lang=" + LanguageUtil.getLanguage(activity)
                + "&country_code=" + DeviceUtil.getCountryCode(activity)
                + "&entry=" + referralSource
                + "&gid=" + MtAnalyticsAgent.getEventPrefix());
        activity.startActivity(intent);
    }

    public static void openAiEditor(Activity activity, WebEntity entity) {
        Intent intent = new Intent(activity, AiEditorActivity.class);
        intent.putExtra("DEEP_LINK", entity);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as openCameraWithEntity. This one also logs a Facebook event and
     * plays the shared transition, while the other turns the animation off.
     */
    public static void openCameraWithEntityTracked(Activity activity, WebEntity webEntity) {
        FacebookAgent.logFacebookEvent(activity, "camera launch");
        Intent intent = new Intent(activity, CameraNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putSerializable("KEY_WEB_ENTITY", webEntity);
        intent.putExtras(b);
        activity.startActivity(intent);
        ActivityTransitionUtils.applyTransition(activity);
    }

    public static void openCameraWithEntity(Activity activity, WebEntity webEntity) {
        Intent intent = new Intent(activity, CameraNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putSerializable("KEY_WEB_ENTITY", webEntity);
        intent.putExtras(b);
        activity.startActivity(intent);
        // Passing zero resources disables the enter and exit animation. The call must come right
        // after startActivity to apply to this start.
        activity.overridePendingTransition(0, 0);
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a settings activity already in the task is reused, with
        // the activities above it cleared, and gets onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void openRestoreFailureFeedback(Context context, String fromPage) {
        // A null context is only logged. Otherwise the FAQ page opens tagged with from and
        // failure_from, which carry the restore failure and its page.
        if (context != null) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("to", "help_feedback");
            intent.putExtra("from", "restore_failure");
            intent.putExtra("failure_from", fromPage);
            intent.putExtra("url", ServerUrls.INSTANCE.getFaqUrl());
            context.startActivity(intent);
        } else {
            Debug.d("GoFunctionUtils", "restoreFailure failed for context is null");
        }
    }

    public static void openSubscribeSource(Activity activity, String source) {
        SubscribeActivity.startBySource(activity, source);
    }

    public static void openHome(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // Finishing the caller after the start leaves home on top; a non-activity context just
        // starts home.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void openEditor(Activity activity, WebEntity webEntity, boolean isToScrawl) {
        // Missing scrawl support is explained with a toast; unavailable storage returns without
        // any message.
        if (isToScrawl && DeviceUtils.isScrawlNotSupported(activity)) {
            ToastUtil.showToast(R.string.nonsupport_scrawl);
            return;
        }
        if (!StorageUtil.isStorageAvailable()) {
            return;
        }
        FacebookAgent.logFacebookEvent(activity, "editor launch");        //跳转相册，并指定到编辑、滤镜、重打光或增强
        Intent intent = new Intent(activity, MyPageAlbumActivity.class);
        intent.putExtra("EXTRA_FROM", 39);
        intent.putExtra("EXTRA_TO_SCRAWL", isToScrawl);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        if (webEntity != null) {
            bundle.putSerializable("KEY_WEB_ENTITY", webEntity);
            // The mode picks at most one target extra, compared case-insensitively: "Filter" sets
            // EXTRA_TO_FILTER, while an unknown or empty mode sets none.
            if (!TextUtils.isEmpty(webEntity.getMode())) {
                if ("edit".equalsIgnoreCase(webEntity.getMode())) {
                    intent.putExtra("EXTRA_TO_EDIT", true);
                } else if ("filter".equalsIgnoreCase(webEntity.getMode())) {
                    intent.putExtra("EXTRA_TO_FILTER", true);
                } else if ("Relight".equalsIgnoreCase(webEntity.getMode())) {
                    intent.putExtra("EXTRA_TO_RELIGHT", true);
                } else if ("enhance".equalsIgnoreCase(webEntity.getMode())) {
                    intent.putExtra("EXTRA_TO_ENHANCE", true);
                }
            }
        }
        // The bundle is added even when it is empty, which happens when there is no entity.
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ActivityTransitionUtils.applyTransition(activity);
    }

    public static void openSubscribe(Activity activity, String source) {
        SubscribeActivity.start(activity, source);
    }

    public static void openFeedback(Context context, String jumpFrom, String fromPage) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("from", jumpFrom);
        intent.putExtra("failure_from", fromPage);
        context.startActivity(intent);
    }

    public static void openHelpFeedback(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("to", "help_feedback");
        intent.putExtra("url", ServerUrls.INSTANCE.getFaqUrl());
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openPackageLink(Activity activity, Uri uri) {
        try {
            String packageName = uri.getQueryParameter("packagename");
            if (!TextUtils.isEmpty(packageName)) {
                if (AppLaunchUtils.isPackageInstalled(activity, packageName)) {
                    AppLaunchUtils.launchApp(activity, packageName);
                } else {
                    AppLaunchUtils.openMarketPage(activity, packageName);
                }
            }
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    public static void openSubscribeWithCode(Activity activity, int code, String source) {
        SubscribeActivity.startWithCode(activity, code, source);
    }

    /**
     * Shared by openCamera. It logs the event, starts the activity, applies the transition and
     * then reports the launch to StatisticsManager.
     */
    public static void launchCameraIntent(Activity activity, Intent intent) {
        FacebookAgent.logFacebookEvent(activity, "camera launch");
        activity.startActivity(intent);
        ActivityTransitionUtils.applyTransition(activity);
        StatisticsManager.getInstance().onCameraLaunch();
    }

    public static void openAdsPage() {
        // Uses the tracked top activity; if there is none, openUri's catch logs the failure.
        GoFunctionUtils.openUri(ActivityTracker.getInstance().getTopActivity(), "http://ads.example/");
    }


    /** Called when a confirm page hides its dialogs: every page opened here is an activity, so none is left to dismiss. */
    public static void dismissDialog() {
    }
}
