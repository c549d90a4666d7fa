package com.elrovio.util.common;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.library.util.Debug.Debug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets 里的文件或目录复制到存储上。
 */
public class AssetCopier {

    /** Copies one asset file to destPath, creating its folder; false when the asset is missing or the write fails. */
    public static boolean copyAsset(Context context, String assetPath, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Debug.c(e);
            dest.delete();
            return false;
        }
    }

    /** Copies an asset folder (or a single asset) into targetDir, keeping the relative paths. */
    public static boolean copyAssets(Context context, String assetDir, String targetDir) {
        AssetManager assets = context.getAssets();
        String[] children;
        try {
            children = assets.list(assetDir);
        } catch (IOException e) {
            Debug.c(e);
            return false;
        }
        if (children == null || children.length == 0) {
            // A file, not a folder.
            return copyAsset(context, assetDir, targetDir);
        }
        boolean ok = true;
        for (String child : children) {
            ok &= copyAssets(context, assetDir + "/" + child, targetDir + File.separator + child);
        }
        return ok;
    }
}
