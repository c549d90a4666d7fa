/*
 * Integer filter whose stored list is wiped once more than 24 minutes have passed since a saved
 * timestamp, which then restarts. The check runs on every ensureLoaded call, before the parent's
 * one-time load.
 */
package com.elrovio.beautyplus.adfilter;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ExpiringAdFilter extends AdFilter<Integer> {
    /**
     * 24 分钟
     */
    public static final long TIMEOUT_MILLIS = 1440000L;

    public static final String TIMEOUT_KEY = "KEY_TIME_OUT_TIME";

    public ExpiringAdFilter(String prefsName, String prefsKey) {
        super(prefsName, prefsKey);
    }

    @Override
    String serialize(List<Integer> data) {
        Gson gson = new Gson();
        return gson.toJson(data, new TypeToken<List<Integer>>() {
        }.getType());
    }

    @Override
    public void ensureLoaded(Context context) {
        // AdFilter's reader is private and so not overridden; super.ensureLoaded still loads items
        // through it, and this call only does the expiry check.
        readFromStorage(context);
        super.ensureLoaded(context);
    }

    /**
     * 超时后清空记录并重新计时
     */
    public void readFromStorage(Context context) {
        long timeoutMills = BasePreferences.getLong(context, prefsName, TIMEOUT_KEY, 0L);
        // With no saved time the default of 0 makes the gap huge, so the first call clears and
        // starts the clock. For example, saved 1,000,000 and now 2,500,000 give a gap of
        // 1,500,000, which is over 1,440,000, so the list is cleared.
        if (System.currentTimeMillis() - timeoutMills > TIMEOUT_MILLIS) {
            clear(context);
            BasePreferences.putLong(context, prefsName, TIMEOUT_KEY, System.currentTimeMillis());
        }
    }

    @Override
    List<Integer> deserialize(String json) {
        return (List) com.renvozo.webview.utils.c_2.a(json, new TypeToken<List<Integer>>() {
        }.getType());
    }
}
