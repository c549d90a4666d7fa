/*
 * Room entity for the FILTER_EXPLAIN table, one row per filter number, with a get/set pair per
 * column and no logic. Only the empty constructor exists, so Room builds rows through setters.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The name and colour shown for a filter number.
 */
@Entity(tableName = "FILTER_EXPLAIN")
public class FilterExplain {

    @PrimaryKey
    @ColumnInfo(name = "NUMBER")
    private int number;

    /**
     * The version columns are stored as given; nothing in this class compares them.
     */
    @ColumnInfo(name = "VERSION_CONTROL")
    private int versionControl;

    @ColumnInfo(name = "MIN_VERSION")
    private String minVersion;

    @ColumnInfo(name = "MAX_VERSION")
    private String maxVersion;

    @ColumnInfo(name = "SORT")
    private int sort;

    @ColumnInfo(name = "NAME")
    private String name;

    @ColumnInfo(name = "COLOR")
    private String color;

    public FilterExplain() {
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
