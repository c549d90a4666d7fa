package com.elrovio.util.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 检查第三方应用是否已安装，并把图片、视频分享给它们（文件经 FileProvider 以 content URI 交出）。
 */
public class AppInstallChecker {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final String FILE_PROVIDER_AUTHORITY = "com.miraclevision.fotoart.fileprovider";
    private static final String IMAGE_TYPE = "image/*";
    private static final String VIDEO_TYPE = "video/*";

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** A content URI for the file through the app's FileProvider (a file URI when that fails). */
    public static Uri getFileUri(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    public static Uri getShareUri(Context context, String path) {
        return getFileUri(context, path);
    }

    public static Uri getImageUri(Context context, String path) {
        return getFileUri(context, path);
    }

    /** Sends the URI to the package (any app when packageName is empty); false when nothing can take it. */
    private static boolean send(Context context, String packageName, Uri uri, String type) {
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(TextUtils.isEmpty(packageName) ? Intent.createChooser(intent, null) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean shareImage(Context context, String packageName, String path) {
        return send(context, packageName, getFileUri(context, path), IMAGE_TYPE);
    }

    public static boolean shareImageUri(Context context, String packageName, Uri uri) {
        return send(context, packageName, uri, IMAGE_TYPE);
    }

    public static boolean shareVideo(Context context, String packageName, String path) {
        return send(context, packageName, getFileUri(context, path), VIDEO_TYPE);
    }

    public static boolean shareVideoUri(Context context, String packageName, Uri uri) {
        return send(context, packageName, uri, VIDEO_TYPE);
    }

    /** An image, or a video for .mp4 files, to the package. */
    public static boolean shareToPackage(Context context, String packageName, String path) {
        boolean video = path != null && path.toLowerCase().endsWith(".mp4");
        return send(context, packageName, getFileUri(context, path), video ? VIDEO_TYPE : IMAGE_TYPE);
    }

    public static boolean shareToEmail(Context context, String path) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, null));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean shareToLine(Context context, String path) {
        return shareImage(context, "jp.naver.line.android", path);
    }

    public static boolean shareToWeChat(Context context, String path) {
        return shareImage(context, "com.tencent.mm", path);
    }

    /** WeChat Moments: the timeline share screen of the WeChat app. */
    public static boolean shareToWeChatMoments(Context context, String path) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType(IMAGE_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
