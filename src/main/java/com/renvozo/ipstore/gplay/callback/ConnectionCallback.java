package com.renvozo.ipstore.gplay.callback;

/**
 * 连接 Google Play 失败时的回调；tag 为发起请求时给出的标记（商品 id、类型或商品列表）。
 */
public interface ConnectionCallback {
    void onConnectionFailed(Object tag);
}
