// Stand-in for the media kit's MediaScanner: tells the media store about a new file through
// MediaScannerConnection (the app context comes from the running Application).
package com.renvozo.library.kit.media;

import android.app.Application;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanner {

    public static void scanFile(File file) {
        if (file != null) {
            scanFile(file.getAbsolutePath());
        }
    }

    public static void scanFile(String path) {
        Application app = currentApplication();
        if (path != null && app != null) {
            MediaScannerConnection.scanFile(app, new String[]{path}, null, null);
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
