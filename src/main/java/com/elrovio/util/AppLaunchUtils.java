/*
 * Static helpers for leaving this app: opening store or web pages, starting other installed apps,
 * handing an image file to another app, and asking the gallery or camera for an image, whose
 * result comes back through the caller's onActivityResult. The query methods ask PackageManager
 * whether a package is installed, is new enough, or has an activity for an intent, so callers can
 * choose between launchApp, sendImageToPackage and openMarketPage. openAppDownloadPage also sends
 * a one-off tracking request on a background task while it opens the store page. Many launch
 * failures are caught and logged, some with an open_failed toast, rather than reaching the caller.
 */
package com.elrovio.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;

import com.elrovio.beautyplus.R;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.ui.widget.toast.ToastUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 启动新APP
 */
public class AppLaunchUtils {
    /**
     * Constants for talking to other apps: package names, intent actions, the image MIME type, the
     * FileProvider authority, a request code and extra keys.
     */
    public static final String ONE_KEY_MAKEUP_ACTION = "com.renvozo.makeup.intent.action.ONEKEYMAKEUPBEAUTY";
    public static final String WALLET_PACKAGE = "bec.wallet.app";
    public static final String AIRBRUSH_PACKAGE = "com.magicv.airbrush";
    public static final String MEITU_MAKEUP_PACKAGE = "com.renvozo.makeup";
    public static final String IMAGE_MIME_TYPE = "image/*";
    public static final String EDIT_ACTION = "android.intent.action.EDIT";
    public static final String SAVE_ACTION = "Save";
    /**
     * captureImageToFile can only build its content URI if a FileProvider is registered under
     * exactly this authority.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.miraclevision.fotoart.fileprovider";
    public static final String MTXX_PACKAGE = "com.mt.mtxx.mtxx";
    public static final String MTXX_JUMP_ACTIVITY = "com.renvozo.mtxx.img.JumpActivity";
    public static final int MEIHUA_REQUEST_CODE = 6902;
    public static final String MEIHUA_ACTION = "com.renvozo.intent.action.MEIHUA";
    public static final String EXTRA_SRC_IMAGE_PATH = "extra_src_image_filepath";
    public static final String EXTRA_FUNCTION_CODE = "extra_function_code";

    /**
     * 跳到第三方市场首页
     *
     * @param thirdPartyUrlResId        第三方市场首页链接的资源id
     * @param thirdPartyAppDownloadUrlResId 第三方市场 appflyer 上报链接 的资源id
     * @param source                    源
     */
    public static void openAppDownloadPage(final Context context, final @StringRes int thirdPartyAppDownloadUrlResId, final @StringRes int thirdPartyUrlResId,
                                           final String source) {
        // The tracking request is sent only for a valid context. It runs on a TaskExecutor task
        // because both the network call and AdvertisingIdClient.getAdvertisingIdInfo block, and
        // neither may run on the main thread.
        if (!ActivityStateChecker.isContextInvalid(context)) {
            TaskExecutor.execute(new NamedTask("DownloadAppTask") {
                @Override
                public void execute() {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    String url;
                    // Only this one market URL resource builds its report URL by hand, adding the
                    // source and the advertising ID; every other resource is used as a format
                    // string.
                    if (thirdPartyUrlResId == R.string.airbrush_market_url) {
                        // Stays empty when the ID is missing or fetching it fails, for example
                        // when Play services are absent, so the request still goes out without it.
                        String googleAdId = "";
                        try {
                            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                            if (info != null && !TextUtils.isEmpty(info.getId())) {
                                googleAdId = info.getId();
                            }
                        } catch (Exception e) {
                            Debug.c(e);
                        }
                        url = "https://app.appsflyer.com/com.magicv.airbrush?pid=CPBP&c=" + source + "&advertising_id=" +
                                googleAdId + "&redirect=false&android_id=";
                    } else {
                        // The download URL resource is a format string: its first placeholder gets
                        // an empty string and its second gets the source. For example, a template
                        // with two %s and the source "banner" gets "" and then "banner"
                        // substituted.
                        url = String.format(context.getString(thirdPartyAppDownloadUrlResId), "", source);
                    }
                    Request request = new Request.Builder().url(url).build();
                    try {
                        // The response is never read; closing it at once releases the connection.
                        // An IOException is only logged, so a failed report has no effect on
                        // opening the page.
                        okHttpClient.newCall(request).execute().close();
                    } catch (IOException e) {
                        Debug.c(e);
                    }
                }
            });

        }
        // This runs whatever the context check above decided, and it does not wait for the
        // background report. A bad URL or a missing handler shows the open_failed toast.
        try {
            String url = context.getString(thirdPartyUrlResId);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.c(e);
            ToastUtil.showToast(R.string.open_failed);
        }
    }


    /**
     * 发送图片去其它App处理
     *
     * @param packageName App包名
     * @param action      动作
     */
    public static void sendImageToPackage(Context context, String packageName, String action, String filepath) {
        try {
            Intent intent = new Intent();
            intent.setPackage(packageName);
            intent.setAction(action);
            intent.setDataAndType(AppInstallChecker.getFileUri(context, filepath), IMAGE_MIME_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.c(e);
            ToastUtil.showToast(R.string.open_failed);
        }
    }

    public static void openMarketPage(Context context, String packageName) {
        if (context == null) {
            return;
        }
        try {
            // A market: URI opens the store app; if nothing handles that scheme, the same listing
            // opens as a web page. The fallback start is outside any try, so its failure reaches
            // the caller.
            Intent response = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(response);
        } catch (ActivityNotFoundException e) {
            Intent response = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(response);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException; the empty catch leaves packageInfo
            // null, so the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    public static void launchApp(Context context, String packageName) {
        if (context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return;
        }
        // Null when the package is absent or has no launch activity, and then nothing starts.
        // NEW_TASK lets a non-activity context start the app.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    public static boolean isPackageVersionAtLeast(Context context, String packageName, int versionCode) {
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // Example: with a required 100, an installed 120 passes and ends in true, while an
            // installed 90 returns false here. A missing package throws before this check and
            // leaves packageInfo null, so the result is false.
            if (packageInfo.versionCode < versionCode) {
                return false;
            }
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    /**
     * context must not be null. The probe intent carries only the package, the action and, if it
     * is non-empty, the MIME type. MATCH_DEFAULT_ONLY counts only activities in the default
     * category, which are the ones an implicit startActivity can reach.
     */
    public static boolean canResolveIntent(Context context, String packageName, String action, String type) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(action);
        if (!TextUtils.isEmpty(type)) {
            intent.setType(type);
        }
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    public static void pickImageFromGallery(Activity activity, int requestCode) {
        // This only checks the permission: when it is not granted, the user sees the storage tip
        // and no request is made. Otherwise the picker's result arrives in the activity's
        // onActivityResult with requestCode.
        if (PermissionUtil.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(R.string.storage_permission_tip);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setType(IMAGE_MIME_TYPE);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    public static void captureImageToFile(Activity activity, String filePath, int requestCode) {
        if (PermissionUtil.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast(R.string.storage_permission_tip);
            return;
        }
        try {
            // Nothing starts unless external storage is mounted, since the camera app writes the
            // photo to filePath.
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY,
                            new File(filePath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                            .fromFile(new File(filePath)));
                }
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            Debug.c(e);
        }
    }


    public static void openUrlResource(Context context, @StringRes int urlResId) {
        if (context == null) {
            return;
        }
        try {
            // Only ActivityNotFoundException is caught, and it is logged with an open_failed
            // toast; any other failure reaches the caller.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlResId)));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Debug.c(e);
            ToastUtil.showToast(R.string.open_failed);
        }
    }

}
