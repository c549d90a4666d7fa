package com.elrovio.materialmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.template.bean.ArMaterial;

import java.util.List;

import app.context.AppContextHolder;
import app.template.cache.ArMaterialCache;

/**
 * The AR materials of the camera: it loads the stored materials for its observers, and keeps the
 * beauty and makeup levels the user set on each material (by material number). A level the user
 * never set is the material's own default.
 */
public class MaterialManager extends AbstractMaterialManager<ArMaterial> {

    private static final String PREFS = "ar_material_levels";
    private static final String BEAUTY = "beauty_";
    private static final String FRONT_BEAUTY = "front_beauty_";
    private static final String MAKE = "make_";

    private static volatile MaterialManager instance;

    private MaterialManager(Context context) {
        super(context);
    }

    public static MaterialManager getInstance() {
        if (instance == null) {
            synchronized (MaterialManager.class) {
                if (instance == null) {
                    instance = new MaterialManager(AppContextHolder.getContext());
                }
            }
        }
        return instance;
    }

    /** The same manager; the context is only the callers' habit, the application's is used. */
    public static MaterialManager getInstance(Context context) {
        return getInstance();
    }

    /** At start: loads the stored AR materials (the served list is fetched by ArDataHelper on the Selfie tap). */
    public void startAutoDownload(Context context) {
        startLoad(context);
    }

    public void loadMaterials(Context context) {
        startLoad(context);
    }

    /** After an environment switch: the materials are loaded again. */
    public void refreshMaterials(Context context) {
        startLoad(context);
    }

    /** Before the camera opens: loads the materials when they are not ready yet. */
    public void checkMaterials(Context context) {
        if (!isReady(context)) {
            startLoad(context);
        }
    }

    /** Loads the stored materials again and tells the observers. */
    public void update() {
        startLoad(AppContextHolder.getContext());
    }

    @Override
    protected boolean isLocalAvailable() {
        return !ArMaterialCache.getInstance(AppContextHolder.getContext()).getAllArMaterials().isEmpty();
    }

    @Override
    protected void fetchData(Context context) {
        List<ArMaterial> materials = ArMaterialCache.getInstance(context).getAllArMaterials();
        for (ArMaterial material : materials) {
            notifySuccess(material, MaterialObserver.ACTION_UPDATE);
        }
    }

    /** A material whose files were downloaded to path: it is stored and the observers hear of it. */
    @Override
    public void handleResult(ArMaterial data, String path) {
        if (data == null) {
            notifyFailure(null, MaterialObserver.ACTION_ADD, "no material");
            return;
        }
        data.setIsDownload(1);
        data.setDownloadTime(System.currentTimeMillis());
        ArMaterialCache.getInstance(AppContextHolder.getContext()).updateArMaterial(data);
        notifySuccess(data, MaterialObserver.ACTION_ADD);
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int level(String kind, ArMaterial material, int defaultLevel) {
        return material == null ? defaultLevel : prefs().getInt(kind + material.getNumber(), defaultLevel);
    }

    private static void save(String kind, ArMaterial material, int level) {
        if (material != null) {
            prefs().edit().putInt(kind + material.getNumber(), level).apply();
        }
    }

    public int getBeautyLevel(ArMaterial material) {
        return level(BEAUTY, material, material == null ? -1 : material.getBeautyLevel());
    }

    public int getFrontBeautyLevel(ArMaterial material) {
        return level(FRONT_BEAUTY, material, getBeautyLevel(material));
    }

    public int getMakeLevel(ArMaterial material) {
        return level(MAKE, material, material == null ? -1 : material.getMakeLevel());
    }

    /** The makeup's highlight follows its makeup level. */
    public int getHighlightLevel(ArMaterial material) {
        return getMakeLevel(material);
    }

    public void saveBeautyLevel(ArMaterial material, int level) {
        save(BEAUTY, material, level);
    }

    public void saveFrontBeautyLevel(ArMaterial material, int level) {
        save(FRONT_BEAUTY, material, level);
    }

    public void saveMakeLevel(ArMaterial material, int level) {
        save(MAKE, material, level);
    }

    public int getArBeautyLevel(ArMaterial material) {
        return getBeautyLevel(material);
    }

    public int getArMakeupLevel(ArMaterial material) {
        return getMakeLevel(material);
    }

    public int getBeautyProgress(ArMaterial material) {
        return getBeautyLevel(material);
    }

    public int getMakeupProgress(ArMaterial material) {
        return getMakeLevel(material);
    }

    public void setBeautyProgress(ArMaterial material, int progress) {
        saveBeautyLevel(material, progress);
    }

    public void setMakeupProgress(ArMaterial material, int progress) {
        saveMakeLevel(material, progress);
    }
}
