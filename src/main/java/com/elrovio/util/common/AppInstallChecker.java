/*
 * Checks whether a package is installed and hands images, videos, text and deep-link shares to
 * other apps through ACTION_SEND intents. File paths become content URIs through a FileProvider
 * with a fixed authority, falling back to file URIs, and stream shares add a read grant so the
 * target can open the URI. Share methods return true once an activity was started and false when
 * no activity matches. A true result means only that the intent was delivered, not that the user
 * shared anything.
 */
package com.elrovio.util.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elrovio.beautyplus.web.WebEntity;

import java.io.File;

/**
 * 检查第三方应用是否已安装，并把图片、视频分享给它们（文件经 FileProvider 以 content URI 交出）。
 */
public class AppInstallChecker {

    /**
     * Flags 0 only ask whether the package is known; NameNotFoundException means it is not. On
     * Android 11 and later, package visibility rules can also hide an installed package from this
     * lookup.
     */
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

    /**
     * Must equal the authority of a FileProvider declared for this app, or getUriForFile throws
     * and getFileUri falls back to a file URI.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.miraclevision.fotoart.fileprovider";
    private static final String IMAGE_TYPE = "image/*";
    private static final String VIDEO_TYPE = "video/*";

    public static boolean isInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    /** A content URI for the file through the app's FileProvider (a file URI when that fails). */
    public static Uri getFileUri(Context context, String path) {
        // path must be non-null; new File(null) throws NullPointerException.
        File file = new File(path);
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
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
        // Gives the receiving app temporary read access to a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(packageName)) {
            // With a package the intent goes straight to that app. Without one it is wrapped in a
            // chooser below.
            intent.setPackage(packageName);
        }
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A null chooser title shows the system default. ActivityNotFoundException, for
            // example when the target package is absent, becomes false.
            context.startActivity(TextUtils.isEmpty(packageName) ? Intent.createChooser(intent, null) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the saved image to the platform app the web page asked for (its package); without a
     * package the system chooser opens.
     */
    public static boolean handleShare(Context context, WebEntity webEntity, String path) {
        // A null entity, or one without a package, shares through the chooser.
        String packageName = webEntity == null ? null : webEntity.getPlatformPackage();
        return shareImage(context, packageName, path);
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

    /** A file to the package as its stream (an image, or a video for .mp4 files); anything else as text. */
    public static boolean shareToPackage(Context context, String packageName, String path) {
        // A null path, or one that is not an existing file, is sent as plain text to the package,
        // so a link can be passed as the path.
        if (path == null || !new File(path).isFile()) {
            return sendText(context, packageName, path);
        }
        // Only the .mp4 extension, in any letter case, counts as video: clip.MP4 goes as video and
        // clip.mov as an image.
        boolean video = path.toLowerCase().endsWith(".mp4");
        return send(context, packageName, getFileUri(context, path), video ? VIDEO_TYPE : IMAGE_TYPE);
    }

    public static boolean shareToEmail(Context context, String path) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser mainly to email apps.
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
        // Uses send with a fixed package, so a missing app gives false instead of opening a
        // chooser.
        return shareImage(context, "jp.naver.line.android", path);
    }

    public static boolean shareToWeChat(Context context, String path) {
        // Same as the method above, with a different fixed package.
        return shareImage(context, "com.tencent.mm", path);
    }

    /** WeChat Moments: the timeline share screen of the WeChat app. */
    public static boolean shareToWeChatMoments(Context context, String path) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Targets one activity inside the app by its component name. If that activity is missing
        // or not exported, the SecurityException or ActivityNotFoundException is caught and gives
        // false.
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

    private static final String KAKAO_PACKAGE = "com.kakao.talk";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** Sends plain text to the package; false when it can't take it. */
    private static boolean sendText(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null package leaves the intent implicit, and without a chooser wrapper the system's
        // resolver picks the app.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean shareKakaoUrl(Context context, String link) {
        // A null context gives false before sendText is reached; sendText itself does not check
        // it.
        return context != null && sendText(context, KAKAO_PACKAGE, link);
    }

    /** The page's title, description and link as one message; the picture goes by its link. */
    public static boolean shareKakaoContent(Context context, String link, String name, String description, String picture) {
        if (context == null) {
            return false;
        }
        // With name N, description D, link L and picture P, the text is N, a newline, D followed
        // directly by L, a newline, then P. Empty name, description or picture parts are left out,
        // but the link is always appended.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            text.append(name).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description);
        }
        text.append(link);
        if (!TextUtils.isEmpty(picture)) {
            text.append('\n').append(picture);
        }
        return sendText(context, KAKAO_PACKAGE, text.toString());
    }

    /** The saved picture to Facebook with the AR material's hashtag as its text. */
    public static boolean shareToFacebookWithHashTag(Context context, String path, String hashTag) {
        Uri uri = getFileUri(context, path);
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(IMAGE_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The hashtag goes as EXTRA_TEXT next to the image stream.
        intent.putExtra(Intent.EXTRA_TEXT, hashTag);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(FACEBOOK_PACKAGE);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * A deep link that asked to share the result (platform, its package and text) gets the saved
     * picture shared there.
     */
    public static boolean handleWebEntity(Context context, WebEntity entity, String path) {
        // Returns false without building an intent when WebEntity.needShare rejects the entity or
        // the context is null.
        if (!WebEntity.needShare(entity) || context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(IMAGE_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
        // Text is added only when the entity has some.
        if (!TextUtils.isEmpty(entity.getText())) {
            intent.putExtra(Intent.EXTRA_TEXT, entity.getText());
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(entity.getPlatformPackage())) {
            intent.setPackage(entity.getPlatformPackage());
        }
        try {
            // Same routing as send: a package goes direct and none opens the chooser. No new-task
            // flag is added here, so the context should be an activity.
            context.startActivity(TextUtils.isEmpty(entity.getPlatformPackage()) ? Intent.createChooser(intent, null) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
