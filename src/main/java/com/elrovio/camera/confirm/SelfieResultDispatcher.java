/*
 * Returns a saved photo to the activity that requested it. When a saveUri is given, the file at
 * path is copied into it through the ContentResolver. The result intent carries that URI's string,
 * or the plain path if no URI was given or the copy failed, and the activity is then finished with
 * RESULT_OK.
 */
package com.elrovio.camera.confirm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 为别处打开的拍照（网页、证件照等，请求码 306）交回结果：把保存好的照片写到调用方给的 saveUri
 * （有时），以 "saveUri" 带回照片位置并结束确认页。
 */
public class SelfieResultDispatcher {

    public static final String SAVE_URI_KEY = "saveUri";

    public static void dispatch(Activity activity, Uri saveUri, String cropValue, String path) {
        // With no activity or an empty path, nothing is returned and the activity is not finished.
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        String result = path;
        if (saveUri != null) {
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = activity.getContentResolver().openOutputStream(saveUri)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the file.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // Only reached when the whole copy succeeded; after an exception, result stays the
                // file path.
                result = saveUri.toString();
            } catch (IOException | NullPointerException e) {
                Debug.c(e);
            }
        }
        Intent data = new Intent();
        data.putExtra(SAVE_URI_KEY, result);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
