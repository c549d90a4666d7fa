/*
 * Stores and restores the chosen makeup for each makeup type, keeping a selected id and an alpha
 * per type in the MakeupConfig preferences file. Resolving reads the stored id, falling back to a
 * built-in default table, finds that entity in a candidate list and sets its alpha. Saving writes
 * the id and alpha back. The preferences object and the default table are created together on
 * first use.
 */
package app.camera.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;

import app.context.AppContextHolder;

import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupHelper;
import com.elrovio.util.common.BasePreferences;

import java.util.List;

public class MakeupConfig2 {
    private static final String TYPE_ID_SUFFIX = "_TYPE_ID";
    private static final String TYPE_ALPHA_SUFFIX = "_TYPE_ALPHA";
    private static final String TYPE_FILTER_ALPHA_SUFFIX = "_TYPE_FILTER_ALPHA";
    private static BasePreferences prefs;
    /**
     * Built only inside getPrefs; for a type missing from it, SparseIntArray.get yields 0.
     */
    private static SparseIntArray defaultTypeIds;
    private static final String PREF_NAME = "MakeupConfig";

    private static BasePreferences getPrefs() {
        if (prefs == null) {
            prefs = new BasePreferences(AppContextHolder.getContext(), PREF_NAME);
            defaultTypeIds = new SparseIntArray();
            defaultTypeIds.put(2, 10001);
            defaultTypeIds.put(3, 3100002);
            defaultTypeIds.put(7, 0);
            defaultTypeIds.put(4, 0);
            defaultTypeIds.put(10, 3300005);
            defaultTypeIds.put(14, 0);
        }
        return prefs;
    }

    public static SparseArray<MakeupEntity> resolveTypes(SparseArray<List<MakeupEntity>> entityCollections) {
        SparseArray<MakeupEntity> selectedMakeups = new SparseArray<>();

        if (entityCollections == null) {
            return selectedMakeups;
        }

        // A type is left out of the result when its list is absent or its stored id matches
        // nothing.
        for (int type : MakeupHelper.makeupTypes) {
            MakeupEntity entity = resolveTypeEntity(type, entityCollections.get(type));
            if (entity != null) {
                selectedMakeups.put(type, entity);
            }
        }
        return selectedMakeups;
    }

    private static String typeIdKey(int type) {
        return type + TYPE_ID_SUFFIX;
    }

    private static String typeAlphaKey(int type) {
        return type + TYPE_ALPHA_SUFFIX;
    }

    public static void saveDefaultType(MakeupEntity entity) {
        saveType(2, entity);
        // A null entity only resets the suit id to 0; the filter alpha is written only for a real
        // entity.
        if (entity != null) {
            getPrefs().putInt(filterAlphaKey(2), entity.getFilterDefaultAlpha());
        }
    }

    public static MakeupEntity resolveSuitType(List<MakeupEntity> makeupEntityList) {
        return resolveTypeEntity(2, makeupEntityList);
    }

    public static void saveTypes(SparseArray<MakeupEntity> makeups) {
        if (makeups == null) {
            // A null map resets the stored id of every type to 0.
            for (int type : MakeupHelper.makeupTypes) {
                saveType(type, (MakeupEntity) null);
            }
            return;
        }

        for (int type : MakeupHelper.makeupTypes) {
            saveType(type, makeups.get(type));
        }
    }

    public static MakeupEntity resolveTypeEntity(int type, List<MakeupEntity> entityList) {
        if (entityList == null) {
            return null;
        }
        // getPrefs() is evaluated before the default argument, so defaultTypeIds is already built
        // when it is read. Example: type 3 with nothing stored looks up id 3100002.
        int selectedId = getPrefs().getInt(typeIdKey(type), defaultTypeIds.get(type));
        MakeupEntity makeupEntity = MakeupHelper.findById(selectedId, entityList);
        if (makeupEntity != null) {
            int defaultAlpha = makeupEntity.getDefaultAlpha();
            // Fallback alpha when none is stored: 70 for type 3, 50 for type 10, the suit default
            // for type 2, otherwise the entity's own default. setAlpha changes the chosen entity
            // inside the caller's list.
            if (type == 3) {
                defaultAlpha = 70;
            } else if (type == 10) {
                defaultAlpha = 50;
            } else if (type == 2) {
                defaultAlpha = makeupEntity.getSuitDefaultAlpha();
            }
            int defaultOpacity = getPrefs().getInt(typeAlphaKey(type), defaultAlpha);
            makeupEntity.setAlpha(defaultOpacity);
        }
        return makeupEntity;
    }

    private static void saveType(int type, MakeupEntity entity) {
        if (entity == null) {
            // Writing 0 rather than removing the key means the default table no longer applies:
            // type 2 will then look up id 0 instead of 10001. The stored alpha is kept.
            getPrefs().putInt(typeIdKey(type), 0);
        } else {
            getPrefs().putInt(typeIdKey(type), entity.getId());
            getPrefs().putInt(typeAlphaKey(type), entity.getAlpha());
        }
    }

    private static String filterAlphaKey(int type) {
        return type + TYPE_FILTER_ALPHA_SUFFIX;
    }

}
