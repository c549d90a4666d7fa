/*
 * Reports, by product id, whether consuming a product succeeded or failed.
 */
package com.renvozo.ipstore.gplay.callback;

/**
 * 消耗已拥有商品的结果。
 */
public interface ConsumeCallback extends ConnectionCallback {
    void onConsumeSuccess(String productId);

    void onConsumeFailed(String productId, int code, String message);
}
