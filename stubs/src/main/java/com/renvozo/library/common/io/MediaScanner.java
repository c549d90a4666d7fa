// Stand-in for the renvozo library's file helper (com.renvozo.library.common.io.MediaScanner): reads and
// writes text files and assets, and tells the media store about new files (through the kit MediaScanner).
package com.renvozo.library.common.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class MediaScanner {

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset's text (UTF-8), or null when there is no such asset. */
    public static String readAsset(Context context, String assetPath) {
        if (context == null || assetPath == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            return read(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the text to the file (UTF-8), making its folder; false when it can't. */
    public static boolean writeFile(String content, String path) {
        if (content == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void scanFile(String path) {
        com.renvozo.library.kit.media.MediaScanner.scanFile(path);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
