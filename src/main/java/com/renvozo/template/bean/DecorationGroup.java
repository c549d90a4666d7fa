/*
 * Room entity for the DECORATIONGROUP table, keyed by a string id and built through the empty
 * constructor and setters. Besides the plain accessors, getIconUrl and getStatus are aliases that
 * read the ICON and IS_AVAILABLE columns under other names, so changing either field changes both
 * of its getters.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A category of decals in the decoration editor.
 */
@Entity(tableName = "DECORATIONGROUP")
public class DecorationGroup {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    private String id;

    @ColumnInfo(name = "NAME")
    private String name;

    @ColumnInfo(name = "ICON")
    private String icon;

    @ColumnInfo(name = "IS_AVAILABLE")
    private int isAvailable;

    @ColumnInfo(name = "SORT")
    private int sort;

    public DecorationGroup() {
    }

    public @NonNull
    String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIconUrl() {
        return icon;
    }

    /** 分组状态：1 为可用（IS_AVAILABLE） */
    public int getStatus() {
        return isAvailable;
    }
}
