package com.elrovio.camera.montage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 关系迷上传接口的应答：parameter.zip_file 是服务端生成的个人 AR 素材包地址。
 */
public class MontageUploadBean {

    @SerializedName("parameter")
    private Parameter parameter;

    public Parameter getParameter() {
        return parameter;
    }

    public static class Parameter {
        @SerializedName("zip_file")
        private String zipFile;

        public String getZipFile() {
            return zipFile;
        }
    }
}
