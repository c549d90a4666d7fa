/*
 * Room entity for one row of AR_DIY_MATERIAL_GROUP, holding only mapped fields with getters and
 * setters. Primitive fields are NOT NULL columns and the three Strings are nullable; no index or
 * foreign key is declared.
 */
package com.elrovio.camera.ardata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A group of do-it-yourself AR parts.
 */
@Entity(tableName = "AR_DIY_MATERIAL_GROUP")
public class ArDiyMaterialGroup {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private long id;

    /**
     * Version fields are stored as given, with no comparison done in this class.
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    private int versionControl;

    @ColumnInfo(name = "MIN_VERSION")
    private String minVersion;

    @ColumnInfo(name = "MAX_VERSION")
    private String maxVersion;

    /**
     * SORT is a plain int column; this class defines no ordering on it.
     */
    @ColumnInfo(name = "SORT")
    private int sort;

    @ColumnInfo(name = "END_TIME")
    private long endTime;

    @ColumnInfo(name = "THUMBNAIL")
    private String thumbnail;

    @ColumnInfo(name = "NAME")
    private String name;

    /**
     * Room fills new rows through this no-argument constructor and the setters.
     */
    public ArDiyMaterialGroup() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
