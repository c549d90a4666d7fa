/*
 * Room entity for one row of MONTAGE_GROUP_ENTITY, keyed by a non-null string id. Room builds
 * instances through the no-argument constructor and fills them through the setters. Column names
 * are fixed by @ColumnInfo, so renaming a field leaves the table unchanged. Changing a name
 * attribute changes the schema and needs a migration.
 */
package com.elrovio.camera.montage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A montage category.
 */
@Entity(tableName = "MONTAGE_GROUP_ENTITY")
public class MontageGroup {

    /**
     * Must be set before insert. Because it is the primary key, a second row with the same id
     * conflicts, and the DAO's insert strategy decides what happens.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "category_id")
    private String categoryId;

    @ColumnInfo(name = "group_name")
    private String groupName;

    @ColumnInfo(name = "icon_url")
    private String iconUrl;

    @ColumnInfo(name = "group_type")
    private int groupType;

    /**
     * Plain int column; this class itself never orders groups by it.
     */
    @ColumnInfo(name = "group_sort")
    private int groupSort;

    /**
     * Gender, availability and the two new-flags are stored as plain ints. This class defines no
     * allowed values for them.
     */
    @ColumnInfo(name = "group_is_available")
    private int groupIsAvailable;

    @ColumnInfo(name = "group_gender")
    private int groupGender;

    @ColumnInfo(name = "group_is_new_girl")
    private int groupIsNewGirl;

    @ColumnInfo(name = "group_is_new_man")
    private int groupIsNewMan;

    /**
     * Room needs this public no-argument constructor to create rows before setting fields.
     */
    public MontageGroup() {
    }

    public @NonNull
    String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getGroupSort() {
        return groupSort;
    }

    public void setGroupSort(int groupSort) {
        this.groupSort = groupSort;
    }

    public int getGroupIsAvailable() {
        return groupIsAvailable;
    }

    public void setGroupIsAvailable(int groupIsAvailable) {
        this.groupIsAvailable = groupIsAvailable;
    }

    public int getGroupGender() {
        return groupGender;
    }

    public void setGroupGender(int groupGender) {
        this.groupGender = groupGender;
    }

    public int getGroupIsNewGirl() {
        return groupIsNewGirl;
    }

    public void setGroupIsNewGirl(int groupIsNewGirl) {
        this.groupIsNewGirl = groupIsNewGirl;
    }

    public int getGroupIsNewMan() {
        return groupIsNewMan;
    }

    public void setGroupIsNewMan(int groupIsNewMan) {
        this.groupIsNewMan = groupIsNewMan;
    }
}
