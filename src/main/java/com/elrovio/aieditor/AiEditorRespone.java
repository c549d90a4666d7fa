/*
 * Gson fills the private fields through their serialized names; with getters only, the parsed
 * objects are read-only, and a reply missing a field leaves it null.
 */
package com.elrovio.aieditor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 云端 AI 处理的结果：与请求相同的 media_info_list，每项的 media_data 是结果图的 base64。
 */
public class AiEditorRespone {

    @SerializedName("media_info_list")
    private List<MediaInfo> result;

    public List<MediaInfo> getResult() {
        return result;
    }

    public static class MediaInfo {

        @SerializedName("media_data")
        private String mediaData;

        public String getMediaData() {
            return mediaData;
        }
    }
}
