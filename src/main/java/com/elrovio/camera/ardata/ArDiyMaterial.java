/*
 * Room entity for one row of AR_DIY_MATERIAL: plain fields with getters and setters and no logic,
 * each mapped to an upper-case column by @ColumnInfo. Primitive fields become NOT NULL columns,
 * while the String fields map to columns that accept NULL. The table declares no foreign key, so
 * GROUP_NUMBER is not checked against any group row.
 */
package com.elrovio.camera.ardata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A part of a do-it-yourself AR sticker.
 */
@Entity(tableName = "AR_DIY_MATERIAL")
public class ArDiyMaterial {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private long id;

    @ColumnInfo(name = "GROUP_NUMBER")
    private long groupNumber;

    @ColumnInfo(name = "SORT")
    private int sort;

    @ColumnInfo(name = "THUMBNAIL")
    private String thumbnail;

    /**
     * VERSION_CONTROL, MIN_VERSION and MAX_VERSION are stored as given; no version comparison
     * happens in this class.
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    private int versionControl;

    @ColumnInfo(name = "MIN_VERSION")
    private String minVersion;

    @ColumnInfo(name = "MAX_VERSION")
    private String maxVersion;

    @ColumnInfo(name = "END_TIME")
    private long endTime;

    /**
     * The flag-like columns here and below are ints, not booleans, and the accessors pass any
     * value through unchanged.
     */
    @ColumnInfo(name = "IS_3D")
    private int is3D;

    @ColumnInfo(name = "IS_HAIR_COLOR")
    private int isHairColor;

    @ColumnInfo(name = "PART")
    private int part;

    /**
     * Nullable column; no check ties the path to the download flags below.
     */
    @ColumnInfo(name = "FILE_PATH")
    private String filePath;

    @ColumnInfo(name = "IS_MATERIAL_DOWNLOADED")
    private int isMaterialDownloaded;

    @ColumnInfo(name = "IS_3D_DOWNLOADED")
    private int is3DDownloaded;

    @ColumnInfo(name = "IS_HAIR_DOWNLOAD")
    private int isHairDownloaded;

    /**
     * Stored as a raw long; this class applies no time unit or conversion.
     */
    @ColumnInfo(name = "DOWNLOAD_TIME")
    private long downloadTime;

    /**
     * Room builds rows through this no-argument constructor and the setters.
     */
    public ArDiyMaterial() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(long groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getVersionControl() {
        return versionControl;
    }

    public void setVersionControl(int versionControl) {
        this.versionControl = versionControl;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIs3D() {
        return is3D;
    }

    public void setIs3D(int is3D) {
        this.is3D = is3D;
    }

    public int getIsHairColor() {
        return isHairColor;
    }

    public void setIsHairColor(int isHairColor) {
        this.isHairColor = isHairColor;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIsMaterialDownloaded() {
        return isMaterialDownloaded;
    }

    public void setIsMaterialDownloaded(int isMaterialDownloaded) {
        this.isMaterialDownloaded = isMaterialDownloaded;
    }

    public int getIs3DDownloaded() {
        return is3DDownloaded;
    }

    public void setIs3DDownloaded(int is3DDownloaded) {
        this.is3DDownloaded = is3DDownloaded;
    }

    public int getIsHairDownloaded() {
        return isHairDownloaded;
    }

    public void setIsHairDownloaded(int isHairDownloaded) {
        this.isHairDownloaded = isHairDownloaded;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
