/*
 * Gson model of a product that holds only its list of materials.
 */
package com.renvozo.ipstore.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品详情：其包含的素材列表。
 */
public class ProductBean {
    @SerializedName("materials")
    private List<MaterialBean> materials;

    /**
     * Null when the JSON has no materials field.
     */
    public List<MaterialBean> getMaterials() {
        return materials;
    }
}
