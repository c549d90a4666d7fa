/*
 * Keeps install records, readiness flags and AR switches in one EFFECT_INSTALL store, along with a
 * table that maps positions to the ids of reward-unlocked AR materials, saved as JSON. Every
 * accessor goes through getPrefs, which builds one BasePreferences and caches it in a static
 * field, so the first Context passed fixes the store for the process. Methods without a Context
 * hand BaseApplication's Application to getPrefs instead. Install records are one concatenated
 * string, and the reward table is saved and loaded through a sorted TreeMap.
 */
package app.camera.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.elrovio.util.common.BasePreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.application.BaseApplication;

import java.util.Map;
import java.util.TreeMap;

/**
 * 特效素材的安装记录与就绪状态、AR 相关开关，以及激励视频解锁的 AR 素材。
 */
public class EffectInstallChecker {

    public static final String PREF_NAME = "EFFECT_INSTALL";
    private static final String INSTALLED_RECORD_KEY = "INSTALLED_RECORD";
    private static final String REWARD_MATERIALS_KEY = "REWARD_MATERIALS";
    private static final String AR_CONFIG_INSTALLED_KEY = "AR_CONFIG_INSTALLED";
    private static final String AR_MATERIAL_INSTALLED_KEY = "AR_MATERIAL_INSTALLED";
    private static final String MATERIAL_READY_KEY = "MATERIAL_READY";
    private static final String AR_DATA_READY_KEY = "AR_DATA_READY";
    private static final String READY_KEY = "PIC_IN_PIC_READY";
    private static final String SUPPORTED_KEY = "EFFECT_SUPPORTED";
    private static final String CANCEL_AR_TIP_KEY = "CANCEL_AR_TIP_PENDING";
    private static final String STICKER_ENABLED_KEY = "STICKER_ENABLED";
    private static final String AR_ENVIRONMENT_KEY = "AR_TEST_ENVIRONMENT";
    private static final String AR_DELETE_ENABLED_KEY = "AR_DELETE_ENABLED";
    private static final String AR_DELETE_RED_POINT_KEY = "AR_DELETE_RED_POINT";

    /**
     * Shared by every method; null until the first getPrefs call.
     */
    private static BasePreferences prefs;

    /**
     * Synchronized, so two first calls on different threads build only one store; later calls
     * return the cached store and ignore their Context.
     */
    private synchronized static BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }

    private static BasePreferences getPrefs() {
        // The Application passed here builds the store only if no earlier call has done so; after
        // that it is not used.
        return getPrefs(BaseApplication.getApplication());
    }

    // ---------------- 安装记录 ----------------

    /** 已安装素材以 "<id>" 的形式记录在一个字符串里 */
    public static boolean isInstalled(Context context, int materialId) {
        String record = getPrefs(context).getString(INSTALLED_RECORD_KEY, "");
        // Brackets keep ids apart: with the record "<12><7>", id 7 finds "<7>", but id 1 looks for
        // "<1>" and finds nothing, even though "12" contains "1".
        return record != null && record.contains("<" + materialId + ">");
    }

    public static void addInstalled(Context context, int materialId) {
        // Checking first keeps each id in the record once, so installing id 7 twice still leaves a
        // single "<7>".
        if (!isInstalled(context, materialId)) {
            String record = getPrefs(context).getString(INSTALLED_RECORD_KEY, "");
            // Appends to the existing text, so "<12>" plus id 7 becomes "<12><7>"; a null record
            // is treated as having no ids.
            getPrefs(context).putString(INSTALLED_RECORD_KEY, (record == null ? "" : record) + "<" + materialId + ">");
        }
    }

    public static void setInstalledRecord(Context context, String record) {
        // Replaces the whole record, so isInstalled can find ids only if the caller passes them in
        // the same "<id>" form.
        getPrefs(context).putString(INSTALLED_RECORD_KEY, record);
    }

    /** 测试环境下是否使用 AR 正式环境的素材 */
    public static boolean isInstalled(Context context) {
        // Reads the AR_TEST_ENVIRONMENT flag, the same value isArEnvironment returns, and not the
        // install record.
        return isArEnvironment(context);
    }

    // ---------------- 激励视频解锁的 AR 素材 ----------------

    /** 位置 -> 素材 id；没有记录时返回空表 */
    public static SparseArray<String> getRewardMaterials() {
        SparseArray<String> materials = new SparseArray<>();
        // The null default lets TextUtils.isEmpty cover both a missing key and a stored empty
        // value.
        String json = getPrefs().getString(REWARD_MATERIALS_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            // Gson turns the JSON object's string keys back into Integer keys of a sorted TreeMap,
            // e.g. {"1":"b","3":"a"} gives 1 mapped to "b" and 3 mapped to "a".
            Map<Integer, String> map = new Gson().fromJson(json, new TypeToken<TreeMap<Integer, String>>() {
            }.getType());
            // fromJson can return null, and in that case the result stays an empty array.
            if (map != null) {
                for (Map.Entry<Integer, String> entry : map.entrySet()) {
                    materials.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return materials;
    }

    public static void saveRewardMaterials(SparseArray<String> materials) {
        if (materials == null) {
            // A null table deletes the key, so the next getRewardMaterials returns an empty array.
            getPrefs().remove(REWARD_MATERIALS_KEY);
            return;
        }
        // The TreeMap sorts entries by position, so the same table always gives the same JSON;
        // entries at positions 3 and 1 are written as {"1":…,"3":…}.
        Map<Integer, String> map = new TreeMap<>();
        for (int i = 0; i < materials.size(); i++) {
            map.put(materials.keyAt(i), materials.valueAt(i));
        }
        getPrefs().putString(REWARD_MATERIALS_KEY, new Gson().toJson(map));
    }

    /** 传 null 清除记录 */
    @SuppressWarnings("unchecked")
    public static void setInstallStates(SparseArray states) {
        // Has the same effect as saveRewardMaterials, including removing the key on null.
        saveRewardMaterials((SparseArray<String>) states);
    }

    // ---------------- 就绪状态 ----------------

    public static boolean isArConfigInstalled(Context context) {
        // Unset readiness keys read as false, so on a fresh install the config, material, data and
        // picture-in-picture checks all report not ready.
        return getPrefs(context).getBoolean(AR_CONFIG_INSTALLED_KEY, false);
    }

    public static void setArConfigInstalled(Context context, boolean installed) {
        getPrefs(context).putBoolean(AR_CONFIG_INSTALLED_KEY, installed);
    }

    public static boolean isArMaterialInstalled(Context context) {
        return getPrefs(context).getBoolean(AR_MATERIAL_INSTALLED_KEY, false);
    }

    public static void setArMaterialInstalled(Context context, boolean installed) {
        getPrefs(context).putBoolean(AR_MATERIAL_INSTALLED_KEY, installed);
    }

    public static boolean isMaterialReady(Context context) {
        return getPrefs(context).getBoolean(MATERIAL_READY_KEY, false);
    }

    public static void setMaterialReady(Context context, boolean ready) {
        getPrefs(context).putBoolean(MATERIAL_READY_KEY, ready);
    }

    public static boolean isArDataReady(Context context) {
        return getPrefs(context).getBoolean(AR_DATA_READY_KEY, false);
    }

    public static void setArDataReady(Context context, boolean ready) {
        getPrefs(context).putBoolean(AR_DATA_READY_KEY, ready);
    }

    /** 画中画特效是否可用 */
    public static boolean isReady() {
        return getPrefs().getBoolean(READY_KEY, false);
    }

    public static boolean isSupported() {
        // Defaults to true: effects count as supported until false is stored under
        // EFFECT_SUPPORTED.
        return getPrefs().getBoolean(SUPPORTED_KEY, true);
    }

    // ---------------- 开关 ----------------

    public static boolean isCancelArTipPending() {
        // Uses the store built from the Application and reads false until true is stored.
        return getPrefs().getBoolean(CANCEL_AR_TIP_KEY, false);
    }

    public static void setCancelArTipPending(boolean pending) {
        getPrefs().putBoolean(CANCEL_AR_TIP_KEY, pending);
    }

    public static boolean isStickerEnabled(Context context) {
        // Stickers read as enabled when the switch has never been written.
        return getPrefs(context).getBoolean(STICKER_ENABLED_KEY, true);
    }

    public static void setStickerEnabled(Context context, boolean enabled) {
        getPrefs(context).putBoolean(STICKER_ENABLED_KEY, enabled);
    }

    public static boolean isArEnvironment(Context context) {
        // Reads false until setArEnvironment stores true.
        return getPrefs(context).getBoolean(AR_ENVIRONMENT_KEY, false);
    }

    public static void setArEnvironment(Context context, boolean enabled) {
        getPrefs(context).putBoolean(AR_ENVIRONMENT_KEY, enabled);
    }

    public static boolean isArDeleteEnabled(Context context) {
        return getPrefs(context).getBoolean(AR_DELETE_ENABLED_KEY, false);
    }

    public static void setArDeleteEnabled(Context context, boolean enabled) {
        getPrefs(context).putBoolean(AR_DELETE_ENABLED_KEY, enabled);
    }

    public static boolean isArDeleteRedPointShown(Context context) {
        // Reads true until false is stored, while the deletion switch above starts at false.
        return getPrefs(context).getBoolean(AR_DELETE_RED_POINT_KEY, true);
    }

    public static void setArDeleteRedPointShown(Context context, boolean shown) {
        getPrefs(context).putBoolean(AR_DELETE_RED_POINT_KEY, shown);
    }
}
