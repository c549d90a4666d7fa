package com.elrovio.camera.makeup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper;
import com.elrovio.util.AppConfigUtil;
import com.renvozo.core.types.FaceData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.HashMap;

/**
 * Makeup material helpers.
 */
public final class MakeupHelper {

    /**
     * The single makeup types in panel order: lipstick, eyebrow, blush, contouring, eye shadow, hair
     * dye. Type 2 is the suit, which holds one material of several of these.
     */
    public static final int[] makeupTypes = {3, 4, 10, 11, 7, 14};

    /** The "None" choice at the head of every material list; only its id counts (equals is by id). */
    private static final MakeupEntity NONE_MATERIAL = new MakeupEntity(-1);

    /** Materials whose download has started and not ended. */
    private static final List<Integer> downloading = Collections.synchronizedList(new ArrayList<>());

    /** The materials used per suit type since the last export, for the apply statistics. */
    private static final SparseArray<Map<String, String>> materialRecords = new SparseArray<>();

    private MakeupHelper() {
    }

    public static MakeupEntity getNoneMaterial() {
        return NONE_MATERIAL;
    }

    /**
     * Regroups materials stored by category under the type each one applies as; materials whose
     * material type is suitType go under suitType. Each list keeps its order by sort value.
     */
    public static SparseArray<List<MakeupEntity>> arrangeMaterials(SparseArray<List<MakeupEntity>> materials, int suitType) {
        SparseArray<List<MakeupEntity>> arranged = new SparseArray<>();
        if (materials == null) {
            return arranged;
        }
        for (int i = 0; i < materials.size(); i++) {
            List<MakeupEntity> list = materials.valueAt(i);
            if (list == null) {
                continue;
            }
            for (MakeupEntity entity : list) {
                int type = entity.getMaterialType() == suitType ? suitType : entity.resolveType();
                List<MakeupEntity> typed = arranged.get(type);
                if (typed == null) {
                    typed = new ArrayList<>();
                    arranged.put(type, typed);
                }
                typed.add(entity);
            }
        }
        for (int i = 0; i < arranged.size(); i++) {
            Collections.sort(arranged.valueAt(i), (a, b) -> Integer.compare(a.getSortOrder(), b.getSortOrder()));
        }
        return arranged;
    }

    /** The category name the statistics use for a type. */
    public static String getCategoryStatName(int type) {
        switch (type) {
            case 2:
                return "\u5986\u5bb9";
            case 3:
                return "\u53e3\u7ea2";
            case 4:
                return "\u7709\u6bdb";
            case 7:
                return "\u773c\u5f71";
            case 10:
                return "\u816e\u7ea2";
            case 11:
                return "\u4fee\u5bb9";
            case 14:
                return "\u67d3\u53d1";
            default:
                return String.valueOf(type);
        }
    }

    /** The statistics key under which a type's material is reported. */
    public static String getMaterialStatKey(int type) {
        return getCategoryStatName(type) + "\u7d20\u6750";
    }

    /** A material recommended for no gender (0) matches every face. */
    public static boolean matchesGender(MakeupEntity entity, FaceData.MTGender gender) {
        if (entity == null || gender == null) {
            return false;
        }
        return entity.getGender() == 0 || entity.getGender() == gender.id;
    }

    public static String getGenderStatValue(MakeupEntity entity) {
        if (entity == null) {
            return "";
        }
        switch (entity.getGender()) {
            case 1:
                return "\u5973";
            case 2:
                return "\u7537";
            default:
                return "\u65e0";
        }
    }

    /** A material needs an app version this one reaches; None always can be used. */
    public static boolean isMaterialAvailable(Activity activity, MakeupEntity entity) {
        return entity != null && (NONE_MATERIAL.equals(entity)
                || isVersionAvailable(entity.getVersionControl(), entity.getMinVersion()));
    }

    /** Neither built in nor downloaded yet. */
    public static boolean needsDownload(MakeupEntity entity) {
        return entity != null && !NONE_MATERIAL.equals(entity) && !entity.isUsable();
    }

    public static boolean isFileReady(String path, String fileName) {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(fileName) && new File(path, fileName).exists();
    }

    /** Marked new until its red-dot end time passes. */
    public static boolean isNewMaterial(MakeupEntity entity) {
        return entity != null && entity.getRedEndTime() > System.currentTimeMillis() / 1000;
    }

    /** The download frame shows while a material waits to be downloaded. */
    public static boolean shouldShowFrame(MakeupEntity entity) {
        return needsDownload(entity) && !isDownloading(entity);
    }

    /** The spinner turns while the material downloads. */
    public static boolean shouldShowRotate(MakeupEntity entity) {
        return isDownloading(entity);
    }

    public static boolean isDownloading(MakeupEntity entity) {
        return entity != null && downloading.contains(entity.getId());
    }

    static void setDownloading(MakeupEntity entity, boolean isDownloading) {
        Integer id = entity.getId();
        if (isDownloading) {
            if (!downloading.contains(id)) {
                downloading.add(id);
            }
        } else {
            downloading.remove(id);
        }
    }

    /**
     * The statistics of one export: for each face's materials, the material key of its type and
     * the material's display name. The names are also kept as the records of the suit type.
     */
    public static Map<String, String> buildMaterialParams(List<SparseArray<MakeupEntity>> makeupSets) {
        Map<String, String> params = new HashMap<>();
        if (makeupSets != null) {
            for (SparseArray<MakeupEntity> set : makeupSets) {
                if (set == null) {
                    continue;
                }
                for (int i = 0; i < set.size(); i++) {
                    MakeupEntity entity = set.valueAt(i);
                    if (entity != null && !NONE_MATERIAL.equals(entity)) {
                        params.put(getMaterialStatKey(set.keyAt(i)), entity.getDisplayName());
                    }
                }
            }
        }
        synchronized (materialRecords) {
            materialRecords.put(2, new HashMap<>(params));
        }
        return params;
    }

    public static void clearMaterialRecords(int type) {
        synchronized (materialRecords) {
            materialRecords.remove(type);
        }
    }

    /** The entity with this id in the list, or null. */
    public static MakeupEntity findById(int id, List<MakeupEntity> entities) {
        if (entities == null) {
            return null;
        }
        for (MakeupEntity entity : entities) {
            if (entity != null && entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    /**
     * A material under version control (versionControl 1) needs the app to be at least minVersion;
     * any other material is available.
     */
    public static boolean isVersionAvailable(int versionControl, String minVersion) {
        if (versionControl != 1 || TextUtils.isEmpty(minVersion)) {
            return true;
        }
        return compareVersion(appVersion(), minVersion) >= 0;
    }

    /** A suit (type 2) takes the place of every single makeup, and a single makeup that of the suit. */
    public static void removeConflicting(Map<Integer, MakeupParam> params, int type) {
        if (type == 2) {
            params.clear();
        } else {
            params.remove(2);
        }
    }

    /** Whether a panel type belongs to the eye tab (7): only eye shadow among the panel's types. */
    public static boolean isEyeLinked(int type) {
        return type == 7;
    }

    /**
     * The render param of one makeup layer: a copy of the material's first param under the given
     * makeup type, at the material's strength (sortIndex, 0-100). A camera makeup item keeps no
     * params, nor does a copied MakeupEntity: its layer is the configuration unzipped into its
     * folder. Null when there is neither.
     */
    public static MakeupParam createMakeupParam(int type, MakeupWrapper material) {
        MakeupParam source = material == null ? null : !material.getParams().isEmpty() ? material.getParams().get(0)
                : material instanceof MakeupMaterial ? AppConfigUtil.parseMakeupParam(PathUtil.getMakeupStylePath(material.getId()))
                : material instanceof MakeupEntity ? AppConfigUtil.parseMakeupParam(((MakeupEntity) material).getFilePath()) : null;
        if (source == null) {
            return null;
        }
        MakeupParam param = source.copy();
        param.setMakeupType(type);
        param.setAlpha(material.getSortIndex() / 100f);
        return param;
    }

    /**
     * The render params of the makeup layers, keyed by makeup type; layers without a param are
     * left out.
     */
    public static HashMap<Integer, MakeupParam> toMakeupParamMap(SparseArray<MakeupWrapper> layers) {
        HashMap<Integer, MakeupParam> map = new HashMap<>(16);
        if (layers == null) {
            return map;
        }
        for (int i = 0; i < layers.size(); i++) {
            MakeupParam param = createMakeupParam(layers.keyAt(i), layers.valueAt(i));
            if (param != null) {
                map.put(param.getMakeupType(), param);
            }
        }
        return map;
    }

    private static String appVersion() {
        try {
            Context context = AppContextHolder.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** Compares dotted versions part by part; a missing version counts as newest. */
    static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return 1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
