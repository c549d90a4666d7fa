// Stand-in for the renvozo base library's file helper under its kit.file name: the members the code calls,
// handing on to the util.io stand-in.
package com.renvozo.library.kit.file;

import java.io.File;

public class MediaScanner extends com.renvozo.library.util.io.MediaScanner {

    /** Deletes the file, or a directory's contents and, when deleteSelf, the directory itself. */
    public static boolean delete(File file, boolean deleteSelf) {
        return deleteFile(file, deleteSelf);
    }

    /** Creates the directory and its parents; true when it exists afterwards. */
    public static boolean mkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
