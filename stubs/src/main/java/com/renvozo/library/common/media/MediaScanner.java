// Stand-in for the renvozo library's media helper (com.renvozo.library.common.media.MediaScanner): tells the
// media store about a new file, through the kit MediaScanner.
package com.renvozo.library.common.media;

public class MediaScanner {

    public static void scanFile(String path) {
        com.renvozo.library.kit.media.MediaScanner.scanFile(path);
    }
}
