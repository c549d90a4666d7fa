/*
 * Saves a Bitmap or a NativeBitmap to a file, as PNG when the path ends in ".png" in any case and
 * as JPEG at quality 95 otherwise. For JPEG output it can also write an EXIF orientation and a
 * user-comment record. The NativeBitmap overloads take a Bitmap from getImage and hand it to the
 * Bitmap saver, and every plain save overload passes null extras to saveWithRecord. A missing
 * parent folder is created first. A failed folder, compress or write returns false, while an EXIF
 * failure is only logged and the save still returns true.
 */
package com.elrovio.util;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;

/**
 * 把 Bitmap 存为 JPEG 文件（PNG 路径存 PNG），可写入 EXIF 方向和编辑记录。
 */
public final class BitmapFileSaver {

    private static final int QUALITY = 95;

    private BitmapFileSaver() {
    }

    /** Saves the pixels of a NativeBitmap. */
    public static boolean save(NativeBitmap bitmap, String path) {
        return saveWithRecord(bitmap, path, null, null);
    }

    public static boolean saveWithRecord(NativeBitmap bitmap, String path, Integer orientation, String record) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        Bitmap image = bitmap.getImage();
        // The Bitmap returned by getImage is recycled here after the save, whether it succeeded or
        // not; the NativeBitmap itself is left as it is.
        boolean saved = saveWithRecord(image, path, orientation, record);
        if (image != null) {
            image.recycle();
        }
        return saved;
    }

    public static boolean save(Bitmap bitmap, String path) {
        return save(bitmap, 0, path);
    }

    /** orientation: EXIF orientation degrees (0, 90, 180, 270) written with the file. */
    public static boolean save(Bitmap bitmap, int orientation, String path) {
        // An orientation of 0 becomes null, so no EXIF is written for it; 360 is still written and
        // maps to normal through toExif.
        return saveWithRecord(bitmap, path, orientation == 0 ? null : orientation, null);
    }

    /** Saves and, when given, writes the orientation and the edit record (EXIF user comment). */
    public static boolean saveWithRecord(Bitmap bitmap, String path, Integer orientation, String record) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // If mkdirs fails and the folder is still absent, the save stops before any file is
        // opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        boolean png = path.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return false;
            }
        } catch (IOException e) {
            Debug.printStackTrace(e);
            return false;
        }
        // Only JPEG output gets EXIF; a PNG path ignores both orientation and record. The file is
        // reopened by path here, after try-with-resources has closed the stream.
        if (!png && (orientation != null || record != null)) {
            try {
                ExifInterface exif = new ExifInterface(path);
                if (orientation != null) {
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(toExif(orientation)));
                }
                if (record != null) {
                    exif.setAttribute(ExifInterface.TAG_USER_COMMENT, record);
                }
                exif.saveAttributes();
            } catch (IOException e) {
                Debug.printStackTrace(e);
            }
        }
        return true;
    }

    private static int toExif(int degrees) {
        // Folds any multiple of 90, negatives included, into 0 to 359: -90 gives (-90 + 360) % 360
        // = 270, so ROTATE_270. Other values, such as 45, fall to ORIENTATION_NORMAL.
        switch ((degrees % 360 + 360) % 360) {
            case 90: return ExifInterface.ORIENTATION_ROTATE_90;
            case 180: return ExifInterface.ORIENTATION_ROTATE_180;
            case 270: return ExifInterface.ORIENTATION_ROTATE_270;
            default: return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
