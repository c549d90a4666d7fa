// Stand-in for the vendor WebView SDK (com.renvozo.webview, not served): new file paths for images a page saves, under the shared Pictures folder.
package com.renvozo.webview.utils;

import android.os.Environment;

import java.io.File;

public class ImagePathUtils {
    private static String newPath(String prefix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BeautyPlus");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String createImagePath() {
        return newPath("web_");
    }

    public static String createSavePath() {
        return newPath("save_");
    }
}
