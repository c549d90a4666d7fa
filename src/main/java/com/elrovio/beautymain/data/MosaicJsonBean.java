/*
 * Gson model for the response of the mosaic material update: an update marker and a list of items,
 * each of which converts itself into a MosaicEntity row. The downloaded and available fields have
 * no @SerializedName, so Gson matches them by field name, and callers can also set them before
 * conversion.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 马赛克素材更新接口的返回
 */
public class MosaicJsonBean {

    /** 本次数据的更新标识（md5） */
    @SerializedName("update")
    private String update;

    @SerializedName("data")
    private List<MosaicJsonItem> data;

    public String getUpdate() {
        return update;
    }

    /**
     * Null when the response has no data key; MosaicDataManager.insertItems ignores a null list.
     */
    public List<MosaicJsonItem> getData() {
        return data;
    }

    public static class MosaicJsonItem {

        @SerializedName("id")
        private String materialId;

        @SerializedName("goods_id")
        private String goodsId;

        @SerializedName("is_paid")
        private int payType;

        @SerializedName("sort")
        private int sort;

        @SerializedName("zip_url")
        private String downloadUrl;

        @SerializedName("thumb_url")
        private String thumbUrl;

        private int downloaded;

        /**
         * Defaults to 1 and becomes the entity's visible flag in toEntity.
         */
        private int available = 1;

        public String getMaterialId() {
            return materialId;
        }

        public void setDownloaded(int downloaded) {
            this.downloaded = downloaded;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        /** 转为本地表的记录 */
        public MosaicEntity toEntity() {
            // Copies the server fields across one for one, with zip_url as the download url and
            // available as visibility, and forces online to 1. Name, md5, availability and paid
            // icon are not set, so they keep the entity's defaults.
            MosaicEntity entity = new MosaicEntity();
            entity.setId(materialId);
            entity.setProductId(goodsId);
            entity.setPayType(payType);
            entity.setSort(sort);
            entity.setDownloadUrl(downloadUrl);
            entity.setThumbUrl(thumbUrl);
            entity.setDownloaded(downloaded);
            entity.setVisible(available);
            entity.setOnline(1);
            return entity;
        }
    }
}
