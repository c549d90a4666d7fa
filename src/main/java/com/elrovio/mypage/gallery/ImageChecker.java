/*
 * Vets an album image before use. check tests that the path names an existing regular file whose
 * header decodes to a positive size, a failed check is toasted, and the code goes to the caller's
 * callback. detectFace adds a full decode and face detection on TaskExecutor and returns the
 * result on the UI thread. PermissionHelper runs an action once read-storage permission is held
 * and asks for it first when it is not; the activity must forward its permission results to it.
 */
package com.elrovio.mypage.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.FaceData;

import java.io.File;

import app.ui.widget.toast.ToastUtil;

/**
 * 相册选图前的检查：图片是否存在、能否解码，人脸检测，以及读相册权限。
 * Every callback runs on the main thread; code 0 means the image can be used.
 */
public final class ImageChecker {

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_EXIST = 1;
    public static final int CODE_DAMAGED = 2;

    private static final int REQUEST_CODE_STORAGE = 1001;

    private ImageChecker() {
    }

    public interface CheckCallback {
        void onResult(int code, String path);
    }

    public interface EditCheckCallback {
        /** path: the image to edit (a local file path). */
        void onResult(int code, String path);
    }

    public interface FaceCallback {
        void onResult(int code, String path, FaceData faceData, int width, int height);
    }

    /** Checks that the file exists and decodes; a failure is toasted. */
    public static void checkImage(Activity activity, String path, CheckCallback callback) {
        // The check runs on the calling thread and the callback is called synchronously, after any
        // toast, for success and failure alike.
        int code = check(path);
        toastIfFailed(code);
        if (callback != null) {
            callback.onResult(code, path);
        }
    }

    /** The same check before sending the image to an editor. */
    public static void checkImageForEdit(Activity activity, String path, EditCheckCallback callback) {
        int code = check(path);
        toastIfFailed(code);
        if (callback != null) {
            callback.onResult(code, path);
        }
    }

    /** Checks the image, then detects its faces off the main thread. */
    public static void detectFace(Activity activity, String path, FaceCallback callback) {
        int code = check(path);
        // Missing or unreadable files never reach the worker; the callback gets null face data and
        // a 0×0 size.
        if (code != CODE_OK) {
            toastIfFailed(code);
            if (callback != null) {
                callback.onResult(code, path, null, 0, 0);
            }
            return;
        }
        TaskExecutor.execute(new NamedTask("albumDetectFace") {
            @Override
            public void execute() {
                // A full decode can still fail after a good header check; that late failure
                // reports CODE_DAMAGED with no toast.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                FaceData faceData = bitmap == null ? null : FaceDetector.getInstance().detectFace(bitmap);
                // Width and height are taken on the worker and captured for the UI-thread lambda.
                int width = bitmap == null ? 0 : bitmap.getWidth();
                int height = bitmap == null ? 0 : bitmap.getHeight();
                ThreadUtil.runOnUiThread(() -> {
                    // A result arriving after the activity began finishing is dropped, so the
                    // callback is not called at all.
                    if (callback != null && !activity.isFinishing()) {
                        callback.onResult(bitmap == null ? CODE_DAMAGED : CODE_OK, path, faceData, width, height);
                    }
                });
            }
        });
    }

    private static int check(String path) {
        // Null or empty paths, and paths naming a directory or nothing, all count as not existing.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return CODE_NOT_EXIST;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated. An unreadable header leaves
        // outWidth and outHeight non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0 ? CODE_OK : CODE_DAMAGED;
    }

    private static void toastIfFailed(int code) {
        // CODE_OK shows nothing.
        if (code == CODE_NOT_EXIST) {
            ToastUtil.showToastRes(R.string.toast_selected_image_not_exist);
        } else if (code == CODE_DAMAGED) {
            ToastUtil.showToastRes(R.string.toast_image_damaged_please_choose_again);
        }
    }

    /**
     * Asks for the storage permission and runs onGranted once it is granted (at once when it
     * already is).
     */
    public static class PermissionHelper {

        private final Activity activity;
        private final Runnable onGranted;
        /**
         * Saved by each request call and read when the permission result arrives.
         */
        private boolean finishIfDenied;

        public PermissionHelper(Activity activity, Runnable onGranted) {
            this.activity = activity;
            this.onGranted = onGranted;
        }

        /** finishIfDenied: close the screen when the user refuses (editor pick modes). */
        public void request(boolean finishIfDenied) {
            this.finishIfDenied = finishIfDenied;
            // Only read access is checked, but read and write are both requested; read is listed
            // first, so grantResults[0] is its answer.
            if (PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
            } else {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_STORAGE);
            }
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for other request codes are ignored, so the activity can forward every
            // result here.
            if (requestCode != REQUEST_CODE_STORAGE) {
                return;
            }
            // An empty result array, as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
            } else if (finishIfDenied) {
                activity.finish();
            }
        }
    }
}
