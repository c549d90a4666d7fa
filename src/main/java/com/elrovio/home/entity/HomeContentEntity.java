package com.elrovio.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页内容配置（内置的默认 JSON、缓存文件和线上接口的 data 部分）：模块列表。
 */
public class HomeContentEntity implements Serializable {

    @SerializedName("modules")
    private List<ContentModule> modules;

    public List<ContentModule> getModules() {
        return modules;
    }
}
