// Stand-in for the vendor template API library (com.renvozo.template.api, not served): posts form requests with okhttp and parses the JSON reply with Gson. Every
// request goes to the API host setting (app.net.ApiClient.getHost(), this machine by default) with the path of the
// URL the caller names, so no fixed host is ever called.
package com.renvozo.template.api.manager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvozo.template.api.APIException;
import com.renvozo.template.api.ApiCallback;
import com.renvozo.template.bean.ErrorBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** 把调用方的地址换到 API 主机设置上，保留路径和查询 */
    public static String rehost(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        return app.net.ApiClient.getHost() + path + query;
    }

    public <T> void post(String url, Map<String, ?> params, Map<String, String> headers, final ApiCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(rehost(url)).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverException(callback, new APIException(e.getClass().getSimpleName(), e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                deliver(callback, response.code(), text);
            }
        });
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    private <T> void deliver(final ApiCallback<T> callback, final int code, final String text) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (code >= 400 || json.has("error")) {
                ErrorBean error = new ErrorBean();
                error.setError_code(json.has("error_code") ? json.get("error_code").getAsInt() : code);
                error.setError(json.has("error") ? json.get("error").getAsString() : String.valueOf(code));
                error.setResponse(text);
                mainHandler.post(() -> callback.onError(error));
                return;
            }
            T bean = new Gson().fromJson(json, resultType(callback));
            mainHandler.post(() -> callback.onSuccess(code, bean));
        } catch (RuntimeException e) {
            deliverException(callback, new APIException("parse", text));
        }
    }

    private <T> void deliverException(final ApiCallback<T> callback, final APIException e) {
        mainHandler.post(() -> callback.onException(e));
    }

    private static Type resultType(ApiCallback<?> callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls.getSuperclass() != ApiCallback.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls == null ? null : cls.getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
