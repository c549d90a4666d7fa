// Stand-in for the vendor kit's bitmap helper (com.renvozo.library.kit.bitmap, not served): validity check and
// saving through Bitmap.compress.
package com.renvozo.library.kit.bitmap;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static boolean isAvailable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (!isAvailable(bitmap) || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            return false;
        }
    }
}
