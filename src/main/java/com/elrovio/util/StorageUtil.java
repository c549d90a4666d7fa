/*
 * Picks one base directory for app files and reports free space there. base tries the app's
 * external files directory, then its internal files directory, and falls back to the JVM temp
 * directory when there is no context.
 */
package com.elrovio.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.context.AppContextHolder;

/**
 * 存储空间与应用目录。
 */
public final class StorageUtil {

    /**
     * Resolved again on each call, so the result can change between calls, for example when
     * external storage goes away.
     */
    private static File base() {
        Context c = AppContextHolder.getContext();
        File dir = c == null ? null : c.getExternalFilesDir(null);
        if (dir == null && c != null) {
            dir = c.getFilesDir();
        }
        return dir == null ? new File(System.getProperty("java.io.tmpdir")) : dir;
    }

    /** Temporary files; cleared at start-up. */
    public static final String TEMP_DIR = new File(base(), "temp").getPath();
    /**
     * Both paths are computed once, when the class loads, so they keep whatever base() returned at
     * that moment, including the temp-directory fallback.
     */
    public static final String FOLDER_BACKUP = new File(base(), "backup").getPath();

    private StorageUtil() {
    }

    public static boolean isStorageAvailable() {
        // True when external storage is mounted, or otherwise when the base directory can be
        // written.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || base().canWrite();
    }

    public static boolean isStorageReady() {
        return isStorageAvailable();
    }

    /** Free bytes where the app writes. */
    public static long getFreeSpace() {
        try {
            StatFs fs = new StatFs(base().getPath());
            // StatFs throws IllegalArgumentException for a path it cannot stat. In that case
            // getUsableSpace on the same directory is used instead.
            return fs.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return base().getUsableSpace();
        }
    }

    /** At least megabytes MB free. */
    public static boolean hasEnoughSpace(long megabytes) {
        // Example: 100 MB is 104,857,600 bytes.
        return getFreeSpace() >= megabytes * 1024 * 1024;
    }

    public static boolean hasFreeSpace(long megabytes) {
        return hasEnoughSpace(megabytes);
    }
}
