/*
 * Thin wrappers over ContextCompat.checkSelfPermission that turn its granted or denied code into
 * booleans, plus an API-level test for runtime permissions.
 */
package com.elrovio.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查。
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Alias of checkPermission.
        return checkPermission(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        // Either coarse or fine location is enough. Fine is checked only when coarse is denied.
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether runtime permissions exist on this system (Android 6 and later). */
    public static boolean needsPermission() {
        // VERSION_CODES.M is API 23. Below it, permissions are granted at install time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
