/*
 * Takes the saved file's path and either returns it to the activity that asked for it or shares
 * it. A null activity or an empty path does nothing.
 */
package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elrovio.util.common.AppInstallChecker;

/**
 * 确认页保存后把照片交出去：由别的页面（为结果）打开时，以 "saveUri" 带回路径并结束；
 * 否则打开系统分享。
 */
public final class ConfirmJumpHelper {

    private ConfirmJumpHelper() {
    }

    public static void open(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        // getCallingActivity is non-null only when this activity was started for a result.
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("saveUri", path));
            activity.finish();
        } else {
            AppInstallChecker.shareImage(activity, null, path);
        }
    }
}
