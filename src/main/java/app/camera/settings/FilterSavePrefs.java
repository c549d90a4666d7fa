/*
 * Keeps per-filter save counts and a collect-dialog flag in a store named "FILTER_SAVE_TIME". All
 * access goes through one FilterSavePrefs that getPrefs creates from the first context it
 * receives.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

public class FilterSavePrefs extends BasePreferences {

    private static final String prefsName = "FILTER_SAVE_TIME";

    private static FilterSavePrefs instance;

    private static final String showCollectDialogKey = "KEY_SHOW_COLLECT_DIALOG";

    public FilterSavePrefs(Context context, String name) {
        super(context, name);
    }

    private static synchronized FilterSavePrefs getPrefs(Context context) {
        if (instance == null)
            instance = new FilterSavePrefs(context, prefsName);
        return instance;
    }

    public static int getFilterSaveTime(Context context, int id) {
        if (context == null) {
            return 0;
        }
        // The key is the id written as decimal text; for example, id 42 is stored under "42". An
        // unseen id or a null context reads as 0.
        return getPrefs(context).getInt("" + id, 0);
    }

    public static void setFilterSaveTime(Context context, int id, int saveCount) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt("" + id, saveCount);
    }

    public static void setShowCollectDialog(Context context, boolean isShow){
        if(context == null)
            return;
        getPrefs(context).putBoolean(showCollectDialogKey, isShow);
    }

    public static boolean isShowCollectDialog(Context context) {
        // False for a null context and for an unset key.
        return context != null ? getPrefs(context).getBoolean(showCollectDialogKey, false) : false;
    }
}
