/*
 * Sends asynchronous HTTP GET and POST requests with OkHttp and reports the outcome to a
 * ResponseCallback. A Builder gathers the URL, timeouts in seconds, parameters and a body. The
 * constructor applies the timeouts to the client builder from HttpClientManager, and each request
 * method builds a client from that builder and enqueues the call. Parameters travel as query
 * fields in getWithQuery and as headers in postJson and getWithHeaders. An optional CacheConfig
 * adds CacheManager values to the request and drives the cache afterwards: applyCacheOptions runs
 * on status 200, and handleError runs on transport failures and other statuses.
 */
package com.renvozo.mtlab.mtaibeautysdk.http;

import android.net.Uri;

import com.renvozo.mtlab.mtaibeautysdk.cache.CacheConfig;
import com.renvozo.mtlab.mtaibeautysdk.callback.ResponseCallback;
import com.renvozo.mtlab.mtaibeautysdk.manager.CacheManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpRequest {
    /**
     * Reported as the code for transport failures and for exceptions while reading a response, so
     * callers can tell them apart from HTTP status codes.
     */
    private static final int ERROR_CODE = -99;
    public ParamMap params;
    public int connectTimeout;
    public String url;
    public int writeTimeout;
    public JSONObject json;
    /**
     * Used as the POST body only when json is null; the Builder defaults it to an empty string.
     */
    private String body;
    public int readTimeout;

    public HttpRequest(Builder builder) {
        this.url = builder.url;
        this.connectTimeout = builder.connectTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.readTimeout = builder.readTimeout;
        this.params = builder.params;
        this.json = builder.json;
        this.body = builder.body;

        // Timeouts are applied in seconds to the builder HttpClientManager returns, not stored per
        // call; the request methods later build their client from getClientBuilder() as well.
        HttpClientManager.getInstance().getClientBuilder()
                .connectTimeout(this.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(this.writeTimeout, TimeUnit.SECONDS)
                .readTimeout(this.readTimeout, TimeUnit.SECONDS);
    }

    /*------------------Get请求----------------------*/
    public void getWithQuery(ResponseCallback callback) {
        getWithQuery(null, callback);
    }

    /*-------------Post请求,参数为json---------------*/
    public void postJson(ResponseCallback callback) {
        postJson(null, callback);
    }

    /*-------------------带缓存的Get请求---------------*/
    public void getWithQuery(CacheConfig cacheConfig, ResponseCallback callback) {
        // For example, params {a=1} with no cache data give "?a=1", so the URL becomes url +
        // "?a=1". With nothing to add, the query is empty and the URL is used as is.
        String query = buildQuery(cacheConfig);//构建查询字段
        Request request = new Request.Builder()
                .url(url + query)
                .get()
                .build();
        // enqueue runs the request off the calling thread, and OkHttp invokes the callback methods
        // on its own worker threads, so callbacks arrive on a background thread.
        HttpClientManager.getInstance().getClientBuilder()
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Cache handling runs before the caller is told, so when useCache is set,
                        // the failure message is already stored by the time onError runs.
                        handleError(cacheConfig, e.getMessage());
                        if (callback != null) {
                            callback.onError(ERROR_CODE, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The body is read before the status check, so an error body is also
                            // passed on; a failure while reading lands in the catch below.
                            String resp = response.body().string();
                            // Only exactly 200 counts as success; 201 or 204 take the error path
                            // with their status as the code.
                            if (response.code() == 200) {
                                applyCacheOptions(cacheConfig);
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                handleError(cacheConfig, response.code() + ":" + resp);
                                if (callback != null) {
                                    callback.onError(response.code(), resp);
                                }
                            }

                        } catch (Exception e) {
                            // Exceptions here skip handleError and report ERROR_CODE, so no cache
                            // action runs for them.
                            if (callback != null) {
                                callback.onError(ERROR_CODE, e.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * Sends params as headers, then cache data as headers, with either the JSON object's text or
     * the raw body as the payload.
     */
    public void postJson(CacheConfig cacheConfig, ResponseCallback callback) {
        // The media type is null, so the content type comes only from the explicit header below. A
        // null json with the default body sends an empty payload.
        RequestBody requestBody = RequestBody.create(null,
                json == null ? body : json.toString());
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("content-Type", "application/json");
        headersBuilder.add("Charset", "utf-8");
        addHeaders(headersBuilder);
        addCacheHeaders(headersBuilder, cacheConfig);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(headersBuilder.build())
                .build();
        HttpClientManager.getInstance().getClientBuilder()
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleError(cacheConfig, e.getMessage());
                        if (callback != null) {
                            callback.onError(ERROR_CODE, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String resp = response.body().string();
                            if (response.code() == 200) {
                                applyCacheOptions(cacheConfig);
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                handleError(cacheConfig, response.code() + ":" + resp);
                                if (callback != null) {
                                    callback.onError(response.code(), resp);
                                }
                            }

                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError(ERROR_CODE, e.getMessage());
                            }
                        }
                    }
                });
    }

     /*---------------------------参数放置在请求头---------------------------*/
    public void getWithHeaders(ResponseCallback callback) {
        getWithHeaders(null, callback);
    }

    /**
     * @param cacheConfig 缓存配置
     * @param callback    请求回调
     */
    public void getWithHeaders(CacheConfig cacheConfig, ResponseCallback callback) {
        Headers.Builder headersBuilder = new Headers.Builder();
        addHeaders(headersBuilder);
        addCacheHeaders(headersBuilder, cacheConfig);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .headers(headersBuilder.build())
                .build();
        HttpClientManager.getInstance().getClientBuilder()
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handleError(cacheConfig, e.getMessage());
                        if (callback != null) {
                            callback.onError(ERROR_CODE, e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String resp = response.body().string();
                            if (response.code() == 200) {
                                applyCacheOptions(cacheConfig);
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                handleError(cacheConfig, response.code() + ":" + resp);
                                if (callback != null) {
                                    callback.onError(response.code(), resp);
                                }
                            }

                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError(ERROR_CODE, e.getMessage());
                            }
                        }
                    }
                });
    }

    //请求结束启动缓存
    private void applyCacheOptions(CacheConfig cacheConfig) {
        // refresh wins over logErrors: with both set, only the open-then-close refresh runs. With
        // only logErrors set, the cache is opened and left open. A null config does nothing.
        if (cacheConfig != null && cacheConfig.isRefresh()) {
            cacheConfig.refreshCache();
        } else if (cacheConfig != null && cacheConfig.isLogErrors()) {
            cacheConfig.openCache();
        }
    }

    /**
     * Joins params and, when autoLoad is on, cached values as "&k=v" pieces, then turns the first
     * "&" into "?". For example, params {a=1} with cached {s=x%3Ay} give "?a=1&s=x:y". The pieces
     * follow map iteration order.
     */
    private String buildQuery(CacheConfig cacheConfig) {
        StringBuffer sb = new StringBuffer();
        if (params != null) {
            for (Map.Entry<String, String> stringStringEntry : params.getParams().entrySet()) {
                sb.append("&" + stringStringEntry.getKey() + "=" + stringStringEntry.getValue());
            }
        }
        //是否加入缓存请求数据
        if (cacheConfig != null && cacheConfig.isAutoLoad()) {
            for (Map.Entry<String, String> stringStringEntry : CacheManager.getInstance().getCacheData().entrySet()) {
                try {
                    // Cached values are URL-decoded before use. A null value throws
                    // NullPointerException and a malformed escape throws IllegalArgumentException;
                    // the fallback below handles both.
                    String encode = URLDecoder.decode(stringStringEntry.getValue(),"UTF-8");
                    sb.append( "&" + stringStringEntry.getKey() + "=" + encode);
                } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                    // The fallback keeps the raw text with only %3A turned into a colon; a null
                    // value becomes the text "null".
                    sb.append( "&" + stringStringEntry.getKey() + "=" + String.valueOf(stringStringEntry.getValue()).replace("%3A", ":"));
                }
            }
        }
        // Skipped when nothing was appended, so no bare question mark is added.
        if (sb.length() > 0) {
            sb.replace(0, 1, "?");
        }
        return sb.toString();
    }

    /**
     * Adds each cached entry as a header when autoLoad is on, decoding its value the same way
     * buildQuery does.
     */
    private void addCacheHeaders(Headers.Builder builder, CacheConfig cacheConfig) {
        //是否加入缓存请求数据
        if (cacheConfig != null && cacheConfig.isAutoLoad()) {
            for (Map.Entry<String, String> stringStringEntry : CacheManager.getInstance().getCacheData().entrySet()) {
                try {
                    String encode =URLDecoder.decode(stringStringEntry.getValue(),"UTF-8");
                    // If the decoded value holds characters OkHttp refuses in a header, such as
                    // non-ASCII text, add throws IllegalArgumentException. The catch then adds the
                    // still-encoded value instead, with only %3A turned back into a colon.
                    builder.add(stringStringEntry.getKey(), encode);
                } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                    e.printStackTrace();
                    builder.add(stringStringEntry.getKey(), String.valueOf(stringStringEntry.getValue()).replace("%3A", ":"));
                }
            }
        }
    }

    /**
     * Copies every param into the headers as is. OkHttp throws IllegalArgumentException on a name
     * or value it refuses, and that throw reaches the request method before anything is sent.
     */
    private void addHeaders(Headers.Builder builder) {
        if (params != null) {
            for (Map.Entry<String, String> stringStringEntry : params.getParams().entrySet()) {
                builder.add(stringStringEntry.getKey(), stringStringEntry.getValue());
            }
        }
    }

    /**
     * 异常处理
     * @param cacheConfig
     * @param message
     */
    private void handleError(CacheConfig cacheConfig, String message) {
        // With useCache on, the cache is opened and the failure message is stored under a fixed
        // key, both URL-encoded like the other cached values, so they can become headers.
        if (cacheConfig != null && cacheConfig.isUseCache()) {
            CacheManager.getInstance().openCache();//开启缓存功能
            CacheManager.getInstance().putCache(Uri.encode("失败信息："), Uri.encode(message));
            // refreshCache does nothing unless refresh is set. With useCache and refresh both on
            // and appendParams off, the cache is opened and closed twice. With refresh off, the
            // stored message stays in the open cache.
            if (!cacheConfig.isAppendParams()) {
                cacheConfig.refreshCache();
            }
            if (cacheConfig.isRefresh()) {
                cacheConfig.refreshCache();
            }
        } else {
            if (cacheConfig != null && cacheConfig.isRefresh()) {
                cacheConfig.refreshCache();
            }
        }
    }

    public static class Builder {
        private ParamMap params;
        private int connectTimeout = 30;
        private int readTimeout = 30;
        private int writeTimeout = 30;
        private String url;
        private JSONObject json;
        private String body = "";

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setJson(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setParams(ParamMap params) {
            this.params = params;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
