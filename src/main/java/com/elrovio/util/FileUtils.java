package com.elrovio.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;

/**
 * 保存的视频登记到系统媒体库，并让媒体扫描器扫描文件。
 */
public class FileUtils {

    /** Adds a saved video to the media store with its duration (ms) and size {width, height}. */
    public static void insertVideo(String path, int duration, int[] size, Context context) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        values.put(MediaStore.Video.Media.DURATION, duration);
        if (size != null && size.length >= 2) {
            values.put(MediaStore.Video.Media.WIDTH, size[0]);
            values.put(MediaStore.Video.Media.HEIGHT, size[1]);
        }
        try {
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    public static void scanFile(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
