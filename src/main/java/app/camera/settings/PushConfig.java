/*
 * Records push ids in two preference strings, one for ids seen from the server and one for ids
 * already loaded, each stored as a concatenation of angle-bracketed ids.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * 推送ID配置
 */
public class PushConfig {

    public static final String PREF_NAME = "PUSHCONFIG";
    public static final String PUSH_IDS_KEY = "PUSH_IDS";
    public static final String LOAD_PUSH_IDS_KEY = "LOAD_PUSH_IDS";
    private static BasePreferences prefs;

    private synchronized static BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            // Created once from the first context passed; later contexts are ignored.
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }


    /**
     * 添加服务器ID
     */
    public static void addPushId(Context context, int pushId) {
        BasePreferences prefs = getPrefs(context);
        String pushIdStr = prefs.getString(PUSH_IDS_KEY, "");
        // Appends without checking for duplicates; after adding 5 then 12 the value is "<5><12>".
        pushIdStr = pushIdStr + "<" + pushId + ">";
        prefs.putString(PUSH_IDS_KEY, pushIdStr);
    }

    /**
     * 是否加载过
     */
    public static boolean hasLoadPushId(Context context, int pushId) {
        String pushIdStr = getPrefs(context).getString(LOAD_PUSH_IDS_KEY, null);
        // Searching for the bracketed form keeps 1 from matching inside "<12>"; an unset key gives
        // false.
        if (pushIdStr != null && pushIdStr.contains("<" + pushId + ">")) {
            return true;
        }
        return false;
    }


    /**
     * 是否存在服务器ID
     */
    public static boolean hasPushId(Context context, int pushId) {
        String pushIdStr = getPrefs(context).getString(PUSH_IDS_KEY, null);
        if (pushIdStr != null && pushIdStr.contains("<" + pushId + ">")) {
            return true;
        }
        return false;
    }

    /**
     * 添加已经加载过的ID
     */
    public static void addLoadPushId(Context context, int pushId) {
        BasePreferences prefs = getPrefs(context);
        // Same append format as addPushId, under the loaded-ids key.
        String pushIdStr = prefs.getString(LOAD_PUSH_IDS_KEY, "");
        pushIdStr = pushIdStr + "<" + pushId + ">";
        prefs.putString(LOAD_PUSH_IDS_KEY, pushIdStr);
    }


}
