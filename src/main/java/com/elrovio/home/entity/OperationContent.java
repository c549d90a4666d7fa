/*
 * Holds one banner slot's content as Gson reads it, plus the ad loaded for it at run time.
 */
package com.elrovio.home.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 运营位（banner 模块的内容）：图片、跳转地址，以及按 fill_mode 决定的展示方式
 * （4 为程序化广告，-1 为应用墙，99 为订阅入口，其它为普通图片 banner）。
 * ratio 为宽高比，如 "16:9"。广告位加载到的广告放在 adInfo 中，不来自 JSON。
 */
public class OperationContent extends Content {

    @SerializedName("picture")
    private String picture;

    /**
     * For picture banners, a link opened according to the banner's type; for ad modules, the ad
     * slot id.
     */
    @SerializedName("link_address")
    private String linkAddress;

    @SerializedName("fill_mode")
    private int fillMode;

    @SerializedName("ratio")
    private String ratio;

    /**
     * Transient, so neither Gson nor Java serialization writes or reads it.
     */
    private transient AdInfo adInfo;

    public String getPicture() {
        return picture;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public int getFillMode() {
        return fillMode;
    }

    public String getRatio() {
        return ratio;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
