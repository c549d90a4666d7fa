// Stand-in for the vendor library's file helper (renamed members): existence check, mkdirs, delete, copy.
package com.renvozo.library.k.g;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 {

    /** The path exists. */
    public static boolean m(String path) {
        return path != null && new File(path).exists();
    }

    /** Creates the directory (and parents); returns it. */
    public static File a(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /** Deletes the file or directory; with recursive, a directory's contents first. */
    public static boolean a(File file, boolean recursive) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (recursive && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    a(child, true);
                }
            }
        }
        return file.delete();
    }

    /** Deletes the file at path. */
    public static boolean d(String path) {
        return path != null && a(new File(path), true);
    }

    /** Copies src to dst; a failed read or write is thrown. */
    public static boolean a(String src, String dst) throws IOException {
        File target = new File(dst);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        }
    }
}
