/*
 * Posts the old and new push tokens, with app and channel parameters, to the API host's upgrade
 * endpoint. It returns true only when the JSON reply parses and has code 0. The request runs
 * synchronously through OkHttp's execute, so callers must stay off the Android main thread.
 * Network, body and parse failures are all caught, and each one returns false.
 */
package com.elrovio.beautyplus.push;

import android.content.Context;
import android.text.TextUtils;

import app.location.PushHelper;

import com.elrovio.push.bean.UpdateTokenBean;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.HeaderUtil;
import com.google.gson.Gson;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.info.PushChannel;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TokenUpgrader {

    public static boolean upgradeToken(Context context, String oldToken, String newToken) {
        // The token service is on the API host, a setting (pointed at this machine for runs and tests).
        final String upgradeUrl = app.net.ApiClient.getHost() + "/token/upgrade.json";
        // A new client is built on every call, so no connection pool is shared between calls.
        OkHttpClient mClient = new OkHttpClient();
        HashMap<String, String> params = new HashMap<>(16);
        params.put("old_token", oldToken);
        params.put("token", newToken);
        params.put("version", "android-7.1.041");
        params.put("version_code", "71041");
        // cid is sent only when a push channel is known.
        PushChannel pushChannel = PushHelper.getPushChannel(context);
        if (pushChannel != null) {
            params.put("cid", pushChannel.getPushChannelId() + "");
        }
        params.put("softid", "104");

        if (DeviceUtils.isTestEnvironment()) {
            params.put("istest", "1");
        }

        Response response;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(upgradeUrl).headers(Headers.of(HeaderUtil.getHeaders())).post(HeaderUtil.createRequestBody(upgradeUrl, params));
            Call call = mClient.newCall(requestBuilder.build());
            // Blocks until the server answers or the call throws. A thrown error goes to the catch
            // below.
            response = call.execute();

            if (response != null) {
                UpdateTokenBean updateTokenBean = parseUpdateToken(response.body().string());
                if (updateTokenBean != null && updateTokenBean.getCode() == 0) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Debug.c(e);
        }
        return false;
    }

    /**
     * Returns null for null or empty input. Malformed JSON throws from Gson, and upgradeToken
     * catches that.
     */
    public static UpdateTokenBean parseUpdateToken(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(result, UpdateTokenBean.class);
    }
}
