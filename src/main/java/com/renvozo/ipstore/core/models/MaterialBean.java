/*
 * Gson model of one material in the product detail response, exposing only its id.
 */
package com.renvozo.ipstore.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * 商品包含的素材（商品详情接口 JSON）。
 */
public class MaterialBean {
    @SerializedName("id")
    private Long id;

    public Long getId() {
        return id;
    }
}
