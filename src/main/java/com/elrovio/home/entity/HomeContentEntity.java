/*
 * Holds one home content configuration as Gson reads it: the module list and the page's logo and
 * colours, exposed through getters only.
 */
package com.elrovio.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页内容配置（内置的默认 JSON、缓存文件和线上接口的 data 部分）：模块列表，以及首页 logo、
 * 标题颜色和背景颜色（"#RRGGBB"）。
 */
public class HomeContentEntity implements Serializable {

    /**
     * Null when the JSON has no modules key.
     */
    @SerializedName("modules")
    private List<ContentModule> modules;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("title_color")
    private String titleColor;

    /**
     * Kept as the given string and not parsed here.
     */
    @SerializedName("background_color")
    private String backgroundColor;

    public List<ContentModule> getModules() {
        return modules;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
