/*
 * Holds one JSON string for an ordering list in its own preferences file, reached through a lazily
 * created singleton bound to the application context.
 */
package app.camera.settings;

import android.content.Context;

import app.context.AppContextHolder;

import com.elrovio.util.common.BasePreferences;

public class MiniConfig extends BasePreferences {
    private static MiniConfig instance;
    private static final String PREF_NAME = "mini_config";

    private static final String ORDER_LIST_KEY = "mini_order_list_json";

    public MiniConfig(Context context, String name) {
        super(context, name);
    }

    public static MiniConfig getInstance() {
        // Double-checked so that only the first caller creates the instance.
        if (instance == null) {
            synchronized (MiniConfig.class) {
                if (instance == null) {
                    instance = new MiniConfig(AppContextHolder.getContext(), PREF_NAME);
                }
            }
        }
        return instance;
    }

    public String getOrderListJson() {
        // Returns null when no list has been saved yet.
        return getString(ORDER_LIST_KEY, null);
    }

    public void setOrderListJson(String json) {
        putString(ORDER_LIST_KEY, json);
    }

}
