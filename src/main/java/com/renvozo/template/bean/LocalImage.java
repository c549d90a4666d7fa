/*
 * Room entity for the LOCAL_IMAGE table, keyed by the string IMG_ID, with a get/set pair per
 * column and only the empty constructor, so rows are built through setters. imgSize is a boxed
 * Long that may be NULL, while imgDate is a primitive long that defaults to 0.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo on the device that the album has indexed, with its edit record.
 */
@Entity(tableName = "LOCAL_IMAGE")
public class LocalImage {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "IMG_ID")
    private String imgId;

    @ColumnInfo(name = "IMG_PATH")
    private String imgPath;

    @ColumnInfo(name = "IMG_SIZE")
    private Long imgSize;

    @ColumnInfo(name = "IMG_DATE")
    private long imgDate;

    /**
     * The edit record is kept as an opaque string, and this class does not parse it.
     */
    @ColumnInfo(name = "IMG_EDIT_RECORD")
    private String imgEditRecord;

    public LocalImage() {
    }

    public @NonNull
    String getImgId() {
        return imgId;
    }

    public void setImgId(@NonNull String imgId) {
        this.imgId = imgId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Long getImgSize() {
        return imgSize;
    }

    public void setImgSize(Long imgSize) {
        this.imgSize = imgSize;
    }

    public long getImgDate() {
        return imgDate;
    }

    public void setImgDate(long imgDate) {
        this.imgDate = imgDate;
    }

    public String getImgEditRecord() {
        return imgEditRecord;
    }

    public void setImgEditRecord(String imgEditRecord) {
        this.imgEditRecord = imgEditRecord;
    }
}
