package app.material;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers for downloaded material packages.
 */
public final class MaterialUtils {

    private MaterialUtils() {
    }

    /**
     * Whether the native enhancement model file is among the AI HDR data that the start copies into
     * the app's files (ArDataHelper.copyAiHdrData: files/aihdr/).
     */
    public static boolean isHdrFileExists(Context context, String fileName) {
        if (context == null || fileName == null) {
            return false;
        }
        return new File(new File(context.getFilesDir(), "aihdr"), fileName).isFile();
    }

    /** The same as {@link #unzipFile}. */
    public static boolean unzip(String zipPath, String destDir) {
        return unzipFile(zipPath, destDir);
    }

    /**
     * Unzips zipPath into destDir (created when missing). An entry whose path would leave destDir
     * fails the whole unzip.
     *
     * @return whether every entry was written
     */
    public static boolean unzipFile(String zipPath, String destDir) {
        if (zipPath == null || destDir == null) {
            return false;
        }
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[16 * 1024];
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return false;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static final String PREFS = "material_info";
    private static final String MATERIAL_VERSION_KEY = "MATERIAL_VERSION";
    private static final String NEED_UPDATE_KEY = "MATERIAL_NEED_UPDATE";

    /** Version of the bundled material data last installed; 0 makes it install again. */
    public static void setMaterialVersion(Context context, int version) {
        new BasePreferences(context, PREFS).putInt(MATERIAL_VERSION_KEY, version);
    }

    /** Whether the online materials are to be checked for updates. */
    public static void setNeedUpdate(Context context, boolean needUpdate) {
        new BasePreferences(context, PREFS).putBoolean(NEED_UPDATE_KEY, needUpdate);
    }
}
