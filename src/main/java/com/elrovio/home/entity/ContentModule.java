/*
 * One module of the home feed as Gson reads it. It holds an id, kind, style and title, plus the
 * slideshow items, materials or banner it carries, exposed through getters only.
 */
package com.elrovio.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页内容流中的一个模块。type：1 顶部轮播、2 素材（material_type 1 为 AR、2 为滤镜；style 选择样式）、
 * 3 banner。id 为 -2、-3 的是本地默认内容。
 */
public class ContentModule implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    /**
     * Read by onMaterialClick: 2 applies a material as a filter, and any other value applies it as
     * a theme.
     */
    @SerializedName("material_type")
    private int materialType;

    @SerializedName("style")
    private int style;

    @SerializedName("title")
    private String title;

    @SerializedName("slideshow_list")
    private List<SlideshowItem> slideshowList;

    @SerializedName("material_list")
    private List<HomeMaterial> materialList;

    /**
     * The operation content of banner-type modules. The ad modules read its link address as the
     * slot id and store the loaded ad on it.
     */
    @SerializedName("banner")
    private OperationContent banner;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getMaterialType() {
        return materialType;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public List<SlideshowItem> getSlideshowList() {
        return slideshowList;
    }

    public List<HomeMaterial> getMaterialList() {
        return materialList;
    }

    public OperationContent getBanner() {
        return banner;
    }
}
