/*
 * Room entity for the CLOUD_IMAGE table, with a get/set pair per column and no logic. Room uses
 * the empty constructor, and the @Ignore constructor sets every field at once. The row key is a
 * local _id, separate from the string IMG_ID, so nothing here keeps two rows from sharing one
 * IMG_ID.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A photo of the user's cloud album: where it is online, its local copy and its score.
 */
@Entity(tableName = "CLOUD_IMAGE")
public class CloudImage {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "USER_ID")
    private String userId;

    @ColumnInfo(name = "IMG_ID")
    private String imgId;

    @ColumnInfo(name = "IMG_URL")
    private String imgUrl;

    @ColumnInfo(name = "IMG_SIZE")
    private Integer imgSize;

    @ColumnInfo(name = "IMG_PATH")
    private String imgPath;

    /**
     * isDownload is a Boolean that Room stores as an INTEGER: 1, 0, or NULL when unset.
     */
    @ColumnInfo(name = "IS_DOWNLOAD")
    private Boolean isDownload;

    /**
     * imgScore is a primitive float, so it defaults to 0 and cannot be NULL, unlike the boxed
     * imgSize and isDownload.
     */
    @ColumnInfo(name = "IMG_SCORE")
    private float imgScore;

    public CloudImage() {
    }

    /**
     * Parameter order differs from field order here, because imgScore comes before imgPath and
     * isDownload; positional callers must follow this signature, not the column list.
     */
    @Ignore
    public CloudImage(Long id, String userId, String imgId, String imgUrl, Integer imgSize, float imgScore, String imgPath, Boolean isDownload) {
        this.id = id;
        this.userId = userId;
        this.imgId = imgId;
        this.imgUrl = imgUrl;
        this.imgSize = imgSize;
        this.imgScore = imgScore;
        this.imgPath = imgPath;
        this.isDownload = isDownload;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getImgSize() {
        return imgSize;
    }

    public void setImgSize(Integer imgSize) {
        this.imgSize = imgSize;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Boolean isDownload) {
        this.isDownload = isDownload;
    }

    public float getImgScore() {
        return imgScore;
    }

    public void setImgScore(float imgScore) {
        this.imgScore = imgScore;
    }
}
