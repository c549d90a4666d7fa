package com.elrovio.beautyplus.web;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppActivity;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ipstore.ArAdManager;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.AppLaunchUtils;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.app.AppVersionUtil;
import app.ui.widget.toast.ToastUtil;
import app.camera.settings.SubscribeStore;

import java.util.HashMap;

public class WebRouter {

    /**
     * Case-sensitive prefix test; null and empty strings return false.
     */
    public static boolean isAppScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("beautyplus://");
    }

    public static boolean openUri(Activity activity, Uri androidUri) {
        return openUri(activity, androidUri, false);
    }

    public static boolean openUri(Activity activity, Uri androidUri, boolean fromBanner) {
        return openUri(activity, androidUri, fromBanner, null);
    }

    /**
     * Returns false for a null activity or Uri, when an upgrade is required, or when no prefix
     * matches. It returns true whenever a prefix matched, even if that branch only showed a toast.
     */
    public static boolean openUri(Activity activity, Uri androidUri, boolean fromBanner, HashMap<String, String> topBannerHashMap) {
        if (activity == null || androidUri == null) {
            return false;
        }
        // The version gate runs before any WebEntity is built, so an app that is too old shows the
        // update dialog and never navigates.
        if (needsUpgrade(androidUri.toString())) {
            CommonDialog.showUpdateDialog(activity);
            return false;
        }
        WebEntity webEntity = WebEntity.generateWebEntity(androidUri);
        webEntity.setFromBanner(fromBanner);
        // A null or empty map leaves the WebEntity's banner map untouched.
        if (topBannerHashMap!=null&&topBannerHashMap.size()>0){
            webEntity.setTopBannerHashMap(topBannerHashMap);
        }

        String url = androidUri.toString();
        if (url.startsWith("beautyplus://groupselfies") || url.startsWith("beautyplus://easyeditor")|| url.startsWith("beautyplus://handover")) {
            MiniAppActivity.launchWithProtocol(activity, url, webEntity);
        } else if (url.startsWith("beautyplus://miniapp")) {
            MiniAppActivity.launchWithProtocol(activity, url, webEntity);
        } else if (url.startsWith("beautyplus://ipstore")) {
            // This branch ignores the WebEntity and passes a fixed source label.
            ArAdManager.getInstance().openIpStoreBeauty(activity, "其他");
        } else if (url.startsWith("beautyplus://zipai") || url.startsWith("beautyplus://style")) {
            GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
        } else if (url.startsWith("beautyplus://meiyan")) {
            GoFunctionUtils.openEditor(activity, webEntity, false);
        } else if (url.startsWith("beautyplus://video")) {
            GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
        } else if (url.startsWith("beautyplus://magic")) {
            GoFunctionUtils.openEditor(activity, webEntity, true);
        } else if (url.startsWith("beautyplus://feedback")) {
            // In GDPR regions crash feedback opens regardless of the intent extras checked below.
            if (ActivityStateChecker.isGdprRegion(activity)) {
                GoFunctionUtils.openCrashFeedback(activity);
            } else {
                // The target depends on extras of the activity passed to openUri. to=help_feedback
                // opens feedback, and from=restore_failure also forwards failure_from; any other
                // case opens help feedback.
                if (activity.getIntent().getStringExtra("to") != null && "help_feedback".equals(activity.getIntent().getStringExtra("to"))) {
                    if ("restore_failure".equals(activity.getIntent().getStringExtra("from"))) {
                        GoFunctionUtils.openFeedback(activity, "restore_failure", activity.getIntent().getStringExtra("failure_from"));
                    } else {
                        GoFunctionUtils.openFeedback(activity, null, "");
                    }
                } else {
                    GoFunctionUtils.openHelpFeedback(activity);
                }
            }
        } else if (url.startsWith("beautyplus://datoutie")) {
            GoFunctionUtils.openCamera(activity);
        } else if (url.startsWith("beautyplus://movie")) {
            GoFunctionUtils.openCameraWithEntity(activity, webEntity);
        } else if (url.startsWith("beautyplus://goto/settings")) {
            GoFunctionUtils.openSettings(activity);
        } else if (url.startsWith("beautyplus://businessSaleOffActivity")) {
            GoFunctionUtils.openIapSaleOff(activity);
        } else if (url.startsWith("beautyplus://thirdview")) {
            // This branch passes the raw Uri rather than the WebEntity.
            GoFunctionUtils.openPackageLink(activity, androidUri);
        } else if (url.startsWith("beautyplus://subscribe")) {

            //如果订阅被禁用 则不跳转 Toast提示
            //判断当前订阅是否可用
            if (SubscribeStore.isFeatureLocked()) {
                //根据首页订阅实验选择跳转来源
                SubscribeActivity.launch(activity, (ABTestUtil.isHomeSubsEnabled() || ABTestUtil.isAbTestEnabled(ABTestDataEnum.HOME_SUBS_TEST_REF.getCode()) ? "首页跳转订阅卡片" : "topbanner协议跳转"));
            } else {
                // When SubscribeStore.isFeatureLocked returns false, the link shows failed_to_load
                // instead of opening SubscribeActivity. Otherwise the source label depends on the
                // two home-subscription AB test checks.
                ToastUtil.showToast(R.string.failed_to_load);

            }
        } else if (url.startsWith("beautyplus://aiEditor")) {
            // In GDPR regions the AI editor link only shows an error toast, yet openUri still
            // returns true.
            if (ActivityStateChecker.isGdprRegion(activity)) {
                // 如果是GDPR地区
                ToastUtil.showErrorToast(R.string.gdpr_not_support);
            } else {
                GoFunctionUtils.openAiEditor(activity, webEntity);
            }
        } else {
            return false;
        }
        return true;

    }


    /**
     * Returns true only when both version strings are non-empty and
     * DeviceUtils.compareVersion(minVersion, versionName) is positive. An empty URL returns false.
     */
    public static boolean needsUpgrade(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String versionName = AppVersionUtil.getVersionName();
            String minVersion = uri.getQueryParameter("minVersion");
            // minVersion takes precedence, and androidMinVersion is read only when minVersion is
            // missing or empty; for example, ?minVersion=&androidMinVersion=7.2 uses 7.2.
            if (TextUtils.isEmpty(minVersion)) {
                minVersion = uri.getQueryParameter("androidMinVersion");
            }
            return !TextUtils.isEmpty(minVersion) && !TextUtils.isEmpty(versionName) && DeviceUtils.compareVersion(minVersion, versionName) > 0;
        } catch (Exception e) {
            // Any exception from parsing or the version lookup is printed and treated as no
            // upgrade needed.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True for a non-empty action that starts with one of the listed prefixes. This list differs
     * from the prefixes openUri handles: it includes webview and goto/login but not subscribe or
     * miniapp.
     */
    public static boolean isNativeScheme(String action) {
        return !TextUtils.isEmpty(action)
                && (action.startsWith("beautyplus://zipai")
                || action.startsWith("beautyplus://meiyan")
                || action.startsWith("beautyplus://magic")
                || action.startsWith("beautyplus://feedback")
                || action.startsWith("beautyplus://filterCenter")
                || action.startsWith("beautyplus://datoutie")
                || action.startsWith("beautyplus://webview")
                || action.startsWith("beautyplus://movie")
                || action.startsWith("beautyplus://video")
                || action.startsWith("beautyplus://goto/settings")
                || action.startsWith("beautyplus://goto/login")
                || action.startsWith("beautyplus://goto/profile")
                || action.startsWith("beautyplus://style"));
    }

    // 按协议动作编号跳转
    public static void dispatchAction(Activity activity, int action, Uri uri, WebEntity webEntity) {
        // Codes 1, 3, 10 and 17 all open the camera with the tracked WebEntity. Codes not listed,
        // such as 7 or 9, do nothing. Case 5 repeats the same GDPR and intent-extra logic as the
        // feedback branch of openUri.
        switch (action) {
            case 1:
                GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
                break;
            case 2:
                GoFunctionUtils.openEditor(activity, webEntity, false);
                break;
            case 3:
                GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
                break;
            case 4:
                GoFunctionUtils.openEditor(activity, webEntity, true);
                break;
            case 5:
                if (ActivityStateChecker.isGdprRegion(activity)) {
                    GoFunctionUtils.openCrashFeedback(activity);
                } else {
                    if (activity.getIntent().getStringExtra("to") != null && "help_feedback".equals(activity.getIntent().getStringExtra("to"))) {
                        if ("restore_failure".equals(activity.getIntent().getStringExtra("from"))) {
                            GoFunctionUtils.openFeedback(activity, "restore_failure", activity.getIntent().getStringExtra("failure_from"));
                        } else {
                            GoFunctionUtils.openFeedback(activity, null, "");
                        }
                    } else {
                        GoFunctionUtils.openHelpFeedback(activity);
                    }
                }
                break;
            case 6:
                // Launches the external package if it is installed and otherwise opens its market
                // page.
                if (AppLaunchUtils.isPackageInstalled(activity, "com.renvozo.makeup")) {
                    AppLaunchUtils.launchApp(activity, "com.renvozo.makeup");
                } else {
                    AppLaunchUtils.openMarketPage(activity, "com.renvozo.makeup");
                }
                break;
            case 8:
                GoFunctionUtils.openCamera(activity);
                break;
            case 10:
                GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
                break;
            case 14:
                GoFunctionUtils.openIapSaleOff(activity);
                break;
            case 15:
                GoFunctionUtils.openPackageLink(activity, uri);
                break;
            case 16:
                // Opens SubscribeActivity directly with a fixed source label, with no
                // SubscribeStore or AB test checks.
                SubscribeActivity.launch(activity, "topbanner协议跳转");
                break;
            case 17:
                GoFunctionUtils.openCameraWithEntityTracked(activity, webEntity);
                break;
            default:
                break;
        }
    }
}
