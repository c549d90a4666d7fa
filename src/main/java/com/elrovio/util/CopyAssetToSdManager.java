/*
 * Mirrors the asset tree under "sdcard" into the app's external files folder, or into the internal
 * files folder when no external one is available. It recurses through subfolders and copies only
 * files whose target does not exist yet. An entry whose asset listing has children is treated as a
 * folder, and one with an empty listing is opened as a file. A failure is logged for that entry
 * alone, and the walk goes on.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.res.AssetManager;

import app.context.AppContextHolder;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the files bundled under assets/sdcard/ to the app's external files folder at start, so
 * native code can open them by path. Files already there are kept.
 */
public final class CopyAssetToSdManager {

    private static final String ASSET_ROOT = "sdcard";

    private CopyAssetToSdManager() {
    }

    public static void copyAssets() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback to internal storage.
        File target = context.getExternalFilesDir(null);
        if (target == null) {
            target = context.getFilesDir();
        }
        copyDir(context.getAssets(), ASSET_ROOT, target);
    }

    private static void copyDir(AssetManager assets, String path, File target) {
        try {
            String[] names = assets.list(path);
            if (names == null) {
                return;
            }
            for (String name : names) {
                String child = path + "/" + name;
                String[] grandChildren = assets.list(child);
                File out = new File(target, name);
                if (grandChildren != null && grandChildren.length > 0) {
                    copyDir(assets, child, out);
                } else if (!out.exists()) {
                    try {
                        copyFile(assets, child, out);
                    } catch (IOException e) {
                        Debug.logWarning(e);
                    }
                }
            }
        } catch (IOException e) {
            Debug.logWarning(e);
        }
    }

    private static void copyFile(AssetManager assets, String asset, File out) throws IOException {
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = assets.open(asset); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A partly written file is deleted before the exception is rethrown, so the next run
            // finds it absent and copies it again.
            out.delete();
            throw e;
        }
    }
}
