/*
 * Holds the id and type that Gson reads from a home content JSON object.
 */
package com.elrovio.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页内容的公共部分：内容 id 与内容类型。类型取值：1 网页（WebviewURL）、2 应用内 deeplink、
 * 4 程序化广告、5 外链 URL、-1 应用墙、99 订阅入口。
 */
public class Content implements Serializable {

    @SerializedName("id")
    private String contentId;

    /**
     * An int, so it stays 0 when the JSON has no type.
     */
    @SerializedName("type")
    private int type;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
