/*
 * Stores the album grid's sort type and column count in a private SharedPreferences file. Reads
 * fall back to sort type 0 and to 4 columns when nothing has been saved yet.
 */
package com.elrovio.mypage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 相册展示设置：排序方式（0 日、1 月、2 年、3 不限）与每行列数。
 */
public final class AlbumConfig {

    private static final String PREF_NAME = "album_config";
    private static final String KEY_SORT_TYPE = "sort_type";
    private static final String KEY_SPAN_COUNT = "span_count";
    private static final int DEFAULT_SPAN_COUNT = 4;

    private AlbumConfig() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context is used, so any Context works and no activity is kept by the
        // preferences.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getSortType(Context context) {
        return prefs(context).getInt(KEY_SORT_TYPE, 0);
    }

    public static void saveSortType(Context context, int sortType) {
        // apply writes to disk in the background, but the new value is visible to the next get at
        // once. Values are stored without range checks.
        prefs(context).edit().putInt(KEY_SORT_TYPE, sortType).apply();
    }

    public static int getSpanCount(Context context) {
        return prefs(context).getInt(KEY_SPAN_COUNT, DEFAULT_SPAN_COUNT);
    }

    public static void saveSpanCount(Context context, int spanCount) {
        prefs(context).edit().putInt(KEY_SPAN_COUNT, spanCount).apply();
    }
}
