// Stand-in for the maker's A/B testing SDK (com.renvozo.library.abtesting, not served). No A/B server is reachable:
// the device is in the test codes the app applied, kept in a private preferences file, and reported as
// {"version": ..., "ab_codes": [{"code": c, "count": 1}, ...]}.
package com.renvozo.library.abtesting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseBooleanArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ABTestingManager {
    private static final String PREFS = "abtesting_standin";
    private static final String KEY_CODES = "codes";
    private static final String VERSION = "1";

    private ABTestingManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getABTestingCodes(Context context) {
        String stored = prefs(context).getString(KEY_CODES, "");
        JSONArray array = new JSONArray();
        try {
            if (!stored.isEmpty()) {
                for (String code : stored.split(",")) {
                    array.put(new JSONObject().put("code", Integer.parseInt(code)).put("count", 1));
                }
            }
            return new JSONObject().put("version", VERSION).put("ab_codes", array).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setIsInABTesting(Context context, SparseBooleanArray codes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codes.size(); i++) {
            if (codes.valueAt(i)) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(codes.keyAt(i));
            }
        }
        prefs(context).edit().putString(KEY_CODES, builder.toString()).apply();
    }
}
