package com.renvozo.mtlab.mtaibeautysdk.http;

import okhttp3.OkHttpClient;

/**
 * 共享的 OkHttpClient.Builder：HttpRequest 在上面设置超时，并从它构建每次请求的客户端。
 */
public final class HttpClientManager {

    private static final HttpClientManager INSTANCE = new HttpClientManager();

    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    private HttpClientManager() {
    }

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    /** Cancels every request made through the shared builder: the clients built from it share its dispatcher. */
    public void cancelAll() {
        clientBuilder.build().dispatcher().cancelAll();
    }
}
