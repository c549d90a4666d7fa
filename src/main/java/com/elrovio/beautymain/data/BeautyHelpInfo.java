/*
 * Holds one tutorial entry that Gson fills from online config through the @SerializedName keys.
 * The getters return the feature number, picture address and version fields exactly as parsed,
 * with no checks or defaults of their own.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;

/**
 * 工具教程的一项（在线配置）：所属功能序号（从 1 起）、图片地址与适用的版本范围
 */
public class BeautyHelpInfo {

    @SerializedName("feature")
    private int feature;

    @SerializedName("picture")
    private String picture;

    @SerializedName("version_control")
    private int versionControl;

    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("max_version")
    private String maxVersion;

    public int getFeature() {
        return feature;
    }

    public String getPicture() {
        return picture;
    }

    public int getVersionControl() {
        return versionControl;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }
}
