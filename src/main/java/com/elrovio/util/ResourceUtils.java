/*
 * Static resource lookups. The int-only overloads resolve through the context returned by
 * AppContextHolder.getContext, so callers need no context of their own but depend on that holder
 * having one. The overloads that take Resources use the given Resources instead.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

/**
 * 资源读取工具：从应用的 Context 读取字符串、颜色、图片和尺寸。
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the string's format specifiers, as String.format does.
        return context().getString(resId, formatArgs);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat picks the right platform call for the API level and resolves against the
        // context's theme.
        return ContextCompat.getColor(context(), resId);
    }

    public static int getColor(Resources resources, int resId) {
        // With a null theme, theme attributes inside the color are not resolved. This overload
        // needs API 23.
        return resources.getColor(resId, null);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public static Drawable getDrawable(Resources resources, int resId) {
        return resources.getDrawable(resId, null);
    }

    public static float getDimension(int resId) {
        // Returns the raw pixel value with any fraction kept.
        return context().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Rounds to whole pixels; a nonzero dimension never rounds to 0.
        return context().getResources().getDimensionPixelSize(resId);
    }
}
