// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): helpers for scripts: add a file to the gallery, show a toast.
package com.renvozo.webview.utils;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renvozo.library.application.BaseApplication;

public class ScriptUtils {
    public static void notifyGallery(String path) {
        if (BaseApplication.getApplication() != null && path != null) {
            MediaScannerConnection.scanFile(BaseApplication.getApplication(), new String[]{path}, null, null);
        }
    }

    public static void showToast(final String text) {
        if (BaseApplication.getApplication() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT).show());
    }
}
