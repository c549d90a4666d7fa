package com.elrovio.camera.xcamera.cover.movieconfirm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a saved picture back to whoever opened the camera for a result (a web page's capture, the
 * in-app capture with request code 306): the caller reads the path under "saveUri" from the result.
 */
public class ImageShareLauncher {

    private static final String TAG = "ImageShareLauncher";

    /** A web page that asked to share the shot gets the saved path back, like a capture. */
    public static void shareImage(Activity activity, String savePath) {
        returnImage(activity, null, null, savePath);
    }

    /**
     * Copies the picture to the output the caller gave (if any), returns RESULT_OK with the saved path
     * and the crop ratio the caller asked for, and closes the camera.
     */
    public static void returnImage(Activity activity, Uri output, String cropValue, String savePath) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (output != null && !TextUtils.isEmpty(savePath)) {
            try (InputStream in = new FileInputStream(savePath);
                 OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int n;
                while (out != null && (n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Debug.b(TAG, "copy to " + output + " failed: " + e);
            }
        }
        Intent data = new Intent();
        data.putExtra("saveUri", savePath);
        if (!TextUtils.isEmpty(cropValue)) {
            data.putExtra("cropValue", cropValue);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
