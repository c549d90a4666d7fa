/*
 * Wraps the MediaStore external images table with static helpers that read, group, insert and
 * delete photos and turn uris into file paths. Every read goes through query, which turns each row
 * whose file still exists into a CAImageInfo. loadBuckets groups those rows by parent folder, and
 * loadBucketImages narrows them to one folder. All work runs on the calling thread, hence the
 * WorkerThread marks. A null context gives an empty, null or false result rather than an
 * exception.
 */
package com.elrovio.album.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读写系统相册（MediaStore 图片表）：按目录分组的相册列表、某目录下的图片、插入和删除图片、
 * 由 Uri 取文件路径。所有查询都在调用线程上执行。
 */
public class AlbumProvider {

    /** Bucket id of the "all photos" bucket that {@link #loadBuckets} puts first. */
    public static final String ALL_BUCKET_ID = "-1";

    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Every column is looked up by name. A missing column other than the id and the path leaves
     * its field at 0 or unset in query.
     */
    private static final String[] IMAGE_COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.MIME_TYPE,
    };
    /**
     * Ties on date taken fall back to the higher id, so photos taken at the same moment still come
     * in a fixed order.
     */
    private static final String ORDER_NEWEST_FIRST = MediaStore.Images.Media.DATE_TAKEN + " DESC, "
            + MediaStore.Images.Media._ID + " DESC";

    /**
     * The album's folders, in the order of their newest photo, each with its photo count and its
     * newest photo as cover. With includeAll an "all photos" bucket comes first. Images whose
     * file is gone are left out.
     */
    @WorkerThread
    public static ArrayList<BucketInfo> loadBuckets(Context context, boolean includeAll) {
        ArrayList<BucketInfo> result = new ArrayList<>();
        if (context == null) {
            return result;
        }
        // The LinkedHashMap keeps folders in the order their first row arrives. Since rows come
        // newest first, that first row is each folder's newest photo and becomes its cover.
        Map<String, BucketInfo> buckets = new LinkedHashMap<>();
        BucketInfo all = new BucketInfo(ALL_BUCKET_ID, context.getString(R.string.album_all_photos), null);
        // Null selection and args read every image whose file exists.
        for (CAImageInfo image : query(context, null, null)) {
            File file = new File(image.getImagePath());
            String dirPath = file.getParent();
            BucketInfo bucket = buckets.get(dirPath);
            if (bucket == null) {
                // The id is the hash of the lower-cased folder path, so the same folder gets the
                // same id on each load. The map itself is keyed by the exact path.
                bucket = new BucketInfo(String.valueOf(dirPath.toLowerCase().hashCode()), new File(dirPath).getName(), dirPath);
                bucket.setCoverPath(image.getImagePath());
                buckets.put(dirPath, bucket);
            }
            bucket.setImageCount(bucket.getImageCount() + 1);
            // The first row overall is the newest photo, so it becomes the all-photos cover.
            if (all.getCoverPath() == null) {
                all.setCoverPath(image.getImagePath());
            }
            all.setImageCount(all.getImageCount() + 1);
        }
        // The all-photos bucket is added only when at least one image was found, so an empty album
        // gives an empty list even with includeAll.
        if (includeAll && all.getImageCount() > 0) {
            result.add(all);
        }
        result.addAll(buckets.values());
        return result;
    }

    /**
     * The photos directly in the folder albumPath, newest first; every photo when albumPath is
     * empty.
     */
    @WorkerThread
    public static List<ImageInfo> loadImages(Context context, @Nullable String albumPath) {
        // The copy only widens the element type to ImageInfo; the rows are the same objects.
        return new ArrayList<ImageInfo>(loadBucketImages(context, albumPath));
    }

    @WorkerThread
    public static List<CAImageInfo> loadBucketImages(Context context, @Nullable String albumPath) {
        if (TextUtils.isEmpty(albumPath)) {
            return query(context, null, null);
        }
        // A trailing separator is dropped so the LIKE prefix and the parent comparison use the
        // same form, e.g. /a/b/ becomes /a/b.
        String dir = albumPath.endsWith(File.separator) ? albumPath.substring(0, albumPath.length() - 1) : albumPath;
        // LIKE with dir/% also matches files in subfolders, such as /a/b/c/x.jpg for /a/b, and _
        // or % in the folder name act as wildcards. The loop below keeps only rows whose parent
        // equals dir exactly.
        List<CAImageInfo> images = query(context, MediaStore.Images.Media.DATA + " LIKE ?", new String[]{dir + File.separator + "%"});
        List<CAImageInfo> direct = new ArrayList<>();
        for (CAImageInfo image : images) {
            if (dir.equals(new File(image.getImagePath()).getParent())) {
                direct.add(image);
            }
        }
        return direct;
    }

    /** The newest photo in the folder albumPath, or null. */
    @WorkerThread
    @Nullable
    public static String queryLastImagePath(Context context, String albumPath) {
        List<CAImageInfo> images = loadBucketImages(context, albumPath);
        // The list is newest first, so index 0 is the newest photo.
        return images.isEmpty() ? null : images.get(0).getImagePath();
    }

    /** Adds an image file to the album; returns its content uri or null. */
    @WorkerThread
    @Nullable
    public static Uri insertImage(Context context, String imagePath) {
        if (context == null || TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // An existing row for the same path is reused, so inserting the same file twice returns
        // the same uri instead of adding a second row.
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{imagePath}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        long now = System.currentTimeMillis();
        String name = new File(imagePath).getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, imagePath);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // Only a .png suffix, in any case, gives image/png; every other name is recorded as JPEG.
        values.put(MediaStore.Images.Media.MIME_TYPE, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);
        // DATE_TAKEN is in milliseconds while DATE_ADDED is in seconds, hence the division. query
        // multiplies back by 1000 when it falls back to DATE_ADDED.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        return resolver.insert(IMAGES_URI, values);
    }

    /** Removes the image from the album and deletes its file. */
    @WorkerThread
    public static boolean deleteImage(Context context, String imagePath) {
        if (context == null || TextUtils.isEmpty(imagePath)) {
            return false;
        }
        // The row is removed first, then the file. rows counts the matching rows removed.
        int rows = context.getContentResolver().delete(IMAGES_URI, MediaStore.Images.Media.DATA + "=?", new String[]{imagePath});
        File file = new File(imagePath);
        // A file that is already gone counts as deleted. The result is false only when no row
        // matched and an existing file could not be deleted.
        boolean deleted = !file.exists() || file.delete();
        return rows > 0 || deleted;
    }

    /** The file path of a content or file uri, or null. */
    @Nullable
    public static String getPathFromUri(Context context, @Nullable Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // file uris already carry the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other uris are asked for their DATA column. Any exception from the query lands in
            // the catch and gives null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // not a media uri
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns rows newest first, skipping rows with an empty path or a missing file. Any exception
     * ends the read and returns the rows collected up to that point.
     */
    private static List<CAImageInfo> query(Context context, @Nullable String selection, @Nullable String[] args) {
        List<CAImageInfo> images = new ArrayList<>();
        if (context == null) {
            return images;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(IMAGES_URI, IMAGE_COLUMNS, selection, args, ORDER_NEWEST_FIRST);
            if (cursor == null) {
                return images;
            }
            int idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int dataCol = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int takenCol = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            int addedCol = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
            int widthCol = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
            int heightCol = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
            int orientationCol = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            int mimeCol = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataCol);
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                long id = cursor.getLong(idCol);
                // Date taken is used first. When it is 0, negative or absent, DATE_ADDED is scaled
                // from seconds to milliseconds, e.g. 1500 becomes 1500000.
                long date = takenCol >= 0 ? cursor.getLong(takenCol) : 0;
                if (date <= 0 && addedCol >= 0) {
                    date = cursor.getLong(addedCol) * 1000;
                }
                // Width and height stay 0 when their columns are missing.
                CAImageInfo info = new CAImageInfo(id, path, ContentUris.withAppendedId(IMAGES_URI, id), date,
                        widthCol >= 0 ? cursor.getInt(widthCol) : 0, heightCol >= 0 ? cursor.getInt(heightCol) : 0);
                if (orientationCol >= 0) {
                    info.setOrientation(cursor.getInt(orientationCol));
                }
                if (mimeCol >= 0) {
                    info.setMimeType(cursor.getString(mimeCol));
                }
                images.add(info);
            }
        } catch (Exception ignored) {
            // no media provider, or no permission: an empty album
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }
}
