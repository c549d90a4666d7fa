/*
 * A utility class with no instances. Each call reads the preferences and parses them again, and
 * nothing is cached between calls.
 */
package com.elrovio.camera.face;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.google.gson.Gson;

import app.camera.settings.DefaultConfigPrefs;

/**
 * 读取已保存的默认美颜配置：配置键指向的 JSON 解析为 BeautyDefaultConfigVaule，没有或解析失败时为 null。
 */
public final class DefaultConfigReset {

    private DefaultConfigReset() {
    }

    public static BeautyDefaultConfigVaule loadConfig(Context context) {
        if (context == null) {
            return null;
        }
        String key = DefaultConfigPrefs.getConfigKey(context);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The JSON is stored under the prefix joined to the key. For example, the key "k1" reads
        // the value at DefaultConfigPrefs.defaultConfigPrefix + "k1".
        String json = DefaultConfigPrefs.getConfigValue(context, DefaultConfigPrefs.defaultConfigPrefix + key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BeautyDefaultConfigVaule.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the same as loadConfig, with the same null cases.
     */
    public static BeautyDefaultConfigVaule getDefaultConfig(Context context) {
        return loadConfig(context);
    }
}
