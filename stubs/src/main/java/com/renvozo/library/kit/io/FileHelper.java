// Stand-in for the vendor kit's file helper (com.renvozo.library.kit.io).
package com.renvozo.library.kit.io;

import java.io.File;

public class FileHelper {
    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
