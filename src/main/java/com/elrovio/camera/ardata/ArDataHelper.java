package com.elrovio.camera.ardata;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import app.camera.settings.EffectInstallChecker;
import app.net.HttpResult;
import app.net.ResponseListener;
import app.net.api.MaterialApi;
import app.template.cache.ArMaterialCache;

import com.elrovio.beautyplus.util.ArPathUtil;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The AR data bundled with the app (assets/ar/) is copied into the AR files folder, where the AR
 * engine reads it by path; the "AR data ready" flag tells the camera it is in place. The AI HDR
 * data (assets/aihdr/) goes to the app's files the same way.
 */
public class ArDataHelper {

    private static final String AR_ASSETS = "ar";
    private static final String AI_HDR_ASSETS = "aihdr";

    private final Context context;

    public ArDataHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Copies what is missing and marks the AR data ready. */
    public void copyLocalData() {
        try {
            copyAssetsOrThrow(context.getAssets(), AR_ASSETS, new File(ArPathUtil.getArFilesDir(context)), false);
            EffectInstallChecker.setArDataReady(context, true);
        } catch (IOException e) {
            Debug.logWarning(e);
        }
    }

    /** Before the camera opens: the copy runs again only when the data is not marked ready. */
    public void checkData() {
        if (!EffectInstallChecker.isArDataReady(context)) {
            copyLocalData();
        }
    }

    /**
     * Before the camera opens: the bundled data, then the AR groups and their materials from the
     * server. A material already stored keeps its row and its downloaded and collected state.
     */
    public void loadData() {
        checkData();
        new MaterialApi().getArMaterials("", new ResponseListener<HttpResult<List<ArMaterialGroup>>>() {
            @Override
            public void onNext(@Nullable HttpResult<List<ArMaterialGroup>> result) {
                if (result == null || result.data == null) {
                    return;
                }
                ArMaterialCache cache = ArMaterialCache.getInstance(context);
                List<ArMaterial> materials = new ArrayList<>();
                for (ArMaterialGroup group : result.data) {
                    ArMaterialGroup storedGroup = cache.getArMaterialGroup(group.getNumber());
                    group.setId(storedGroup == null ? null : storedGroup.getId());
                    for (ArMaterial material : group.getMaterials()) {
                        material.setGroupNumber(group.getNumber());
                        ArMaterial stored = cache.getArMaterial(material.getNumber());
                        if (stored != null) {
                            material.setId(stored.getId());
                            material.setIsDownload(stored.getIsDownload());
                            material.setDownloadTime(stored.getDownloadTime());
                            material.setIsCollected(stored.getIsCollected());
                            material.setCollectionTime(stored.getCollectionTime());
                        }
                        materials.add(material);
                    }
                }
                cache.replaceArMaterialGroups(result.data);
                cache.replaceArMaterials(materials);
                EffectInstallChecker.setArMaterialInstalled(context, true);
            }
        });
    }

    /** After an environment switch: the bundled data replaces what is there. */
    public void syncData() {
        try {
            copyAssetsOrThrow(context.getAssets(), AR_ASSETS, new File(ArPathUtil.getArFilesDir(context)), true);
            EffectInstallChecker.setArDataReady(context, true);
        } catch (IOException e) {
            Debug.logWarning(e);
        }
    }

    public static void copyAiHdrData(Context context) {
        copyAssets(context.getAssets(), AI_HDR_ASSETS, new File(context.getFilesDir(), AI_HDR_ASSETS), false);
    }

    private static void copyAssets(AssetManager assets, String path, File target, boolean overwrite) {
        try {
            copyAssetsOrThrow(assets, path, target, overwrite);
        } catch (IOException e) {
            Debug.logWarning(e);
        }
    }

    private static void copyAssetsOrThrow(AssetManager assets, String path, File target, boolean overwrite)
            throws IOException {
        String[] names = assets.list(path);
        if (names == null) {
            return;
        }
        for (String name : names) {
            String child = path + "/" + name;
            String[] children = assets.list(child);
            File out = new File(target, name);
            if (children != null && children.length > 0) {
                copyAssetsOrThrow(assets, child, out, overwrite);
            } else if (overwrite || !out.exists()) {
                out.getParentFile().mkdirs();
                try (InputStream in = assets.open(child); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    out.delete();
                    throw e;
                }
            }
        }
    }
}
