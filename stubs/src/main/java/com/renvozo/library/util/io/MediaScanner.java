// Stand-in for the vendor util library's file helper (com.renvozo.library.util.io): plain java.io file operations,
// and media-store scans through MediaScannerConnection with the running Application.
package com.renvozo.library.util.io;

import android.media.MediaScannerConnection;

import com.renvozo.library.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaScanner {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static String getParentPath(String path) {
        return path == null ? null : new File(path).getParent();
    }

    public static void copyFile(String src, String dst) throws IOException {
        copyFile(new File(src), dst);
    }

    public static void copyFile(File src, String dst) throws IOException {
        File target = new File(dst);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path), true);
    }

    public static boolean deleteFile(String path, boolean deleteSelf) {
        return path != null && deleteFile(new File(path), deleteSelf);
    }

    /** 删除文件或目录下的内容；deleteSelf 为 false 时保留目录本身 */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child, true);
                }
            }
        }
        return !deleteSelf || file.delete();
    }

    public static void scanFile(String path) {
        if (path != null && BaseApplication.getApplication() != null) {
            MediaScannerConnection.scanFile(BaseApplication.getApplication(), new String[]{path}, null, null);
        }
    }

    public static void scanFile(File file) {
        if (file != null) {
            scanFile(file.getAbsolutePath());
        }
    }
}
