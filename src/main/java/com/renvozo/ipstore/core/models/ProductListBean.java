/*
 * Gson model of the product response envelope: a status code and the product.
 */
package com.renvozo.ipstore.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * 商品详情接口的应答：code 200 为成功，data 为商品。
 */
public class ProductListBean {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private ProductBean data;

    public int getCode() {
        return code;
    }

    /**
     * Null when the JSON has no data field.
     */
    public ProductBean getData() {
        return data;
    }
}
