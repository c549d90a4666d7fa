/*
 * Fetches the help configuration through the API client, maps the JSON object to BeautyHelpInfo
 * per key, and saves the raw JSON in private preferences on success. Only the latest request's
 * callback is answered: request stores it in a shared volatile field, and both response paths
 * compare against that field by identity. An earlier callback, or one cleared by cancel, therefore
 * gets nothing. getCachedData reads back the saved string.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.context.AppContextHolder;
import app.net.ApiClient;
import app.net.ResponseListener;

import com.elrovio.beautymain.data.BeautyHelpInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 美颜帮助页的在线配置：功能号 → 教程图片与版本范围。请求成功后把 JSON 缓存，离线时读缓存。
 * 地址的路径发往 API 主机（ApiClient.getHost()）。
 */
public final class BeautyHelpLoader {

    public interface HelpInfoCallback {
        void onSuccess(Map<String, BeautyHelpInfo> map);

        void onError(int code, String msg);
    }

    private static final String TAG = "BeautyHelpLoader";
    private static final String PREFS = "beauty_help";
    private static final String KEY_DATA = "help_config";

    /**
     * The one callback allowed to hear back; each request replaces it and cancel clears it.
     */
    private static volatile HelpInfoCallback pending;

    private BeautyHelpLoader() {
    }

    /** 上次请求成功的配置 JSON，没有时为 null */
    @Nullable
    public static String getCachedData() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : prefs(context).getString(KEY_DATA, null);
    }

    public static void request(String url, HelpInfoCallback callback) {
        pending = callback;
        ApiClient.getInstance().getRequest(toApiHost(url)).setTag(TAG)
                .enqueue(new ResponseListener<JsonElement>() {
                    @Override
                    public void onNext(@Nullable JsonElement json) {
                        HelpInfoCallback cb = pending;
                        // The identity check drops responses for requests that a later request has
                        // superseded.
                        if (cb == null || cb != callback) {
                            return;
                        }
                        // A null body, or a JSON null that Gson decodes to null, is reported as an
                        // error and leaves the cache untouched.
                        Map<String, BeautyHelpInfo> map = json == null ? null
                                : new Gson().fromJson(json, new TypeToken<Map<String, BeautyHelpInfo>>() {
                                }.getType());
                        if (map == null) {
                            cb.onError(-1, "empty help config");
                            return;
                        }
                        Context context = AppContextHolder.getContext();
                        if (context != null) {
                            // Written only after parsing succeeds, so a response that fails to
                            // parse never replaces the cached data.
                            prefs(context).edit().putString(KEY_DATA, json.toString()).apply();
                        }
                        cb.onSuccess(map);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        HelpInfoCallback cb = pending;
                        if (cb != null && cb == callback) {
                            cb.onError(-1, String.valueOf(throwable));
                        }
                    }
                });
    }

    /** 之后不再回调 */
    public static void cancel() {
        // The network call keeps running; its responses simply fail the identity check.
        pending = null;
    }

    private static String toApiHost(String url) {
        HttpUrl parsed = HttpUrl.parse(url.contains("://") ? url : "https://" + url);
        String path = parsed == null ? "/" + url : parsed.encodedPath() + (parsed.encodedQuery() == null ? "" : "?" + parsed.encodedQuery());
        return ApiClient.getHost() + path;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
