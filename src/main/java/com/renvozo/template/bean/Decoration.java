/*
 * Room entity for the DECORATION table, keyed by a string id, with a get/set pair per column plus
 * alias accessors that map the columns onto other names. getKey and getUniqueKey return the file
 * and the id. getThumbnailPath prefers the local copy over the icon, setThumbnailPath records the
 * local file, and setUpdateTime writes a time in seconds into IS_RECENT. Only the empty
 * constructor exists, so Room fills rows through setters.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One decal: its file, the category it belongs to, and whether it is featured or recently used.
 */
@Entity(tableName = "DECORATION")
public class Decoration {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    private String id;

    @ColumnInfo(name = "DOWNLOAD_TYPE")
    private int downloadType;

    @ColumnInfo(name = "NAME")
    private String name;

    @ColumnInfo(name = "ICON")
    private String icon;

    @ColumnInfo(name = "IS_AVAILABLE")
    private int isAvailable;

    @ColumnInfo(name = "STATUS")
    private int status;

    @ColumnInfo(name = "FILE")
    private String file;

    @ColumnInfo(name = "MATERIAL_MD5")
    private String materialMd5;

    @ColumnInfo(name = "SORT")
    private int sort;

    @ColumnInfo(name = "IS_RED")
    private int isRed;

    /**
     * The field is named groupId but its column is CATEGORY_ID, so queries must use the column
     * name.
     */
    @ColumnInfo(name = "CATEGORY_ID")
    private String groupId;

    @ColumnInfo(name = "IS_FEATURED")
    private int isFeatured;

    @ColumnInfo(name = "IS_RECENT")
    private int isRecent;

    @ColumnInfo(name = "LOCAL_PATH")
    private String localPath;

    public Decoration() {
    }

    public @NonNull
    String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getMaterialMd5() {
        return materialMd5;
    }

    public void setMaterialMd5(String materialMd5) {
        this.materialMd5 = materialMd5;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public int getIsRecent() {
        return isRecent;
    }

    public void setIsRecent(int isRecent) {
        this.isRecent = isRecent;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** 下载地址（素材文件） */
    public String getKey() {
        return file;
    }

    public String getUniqueKey() {
        return id;
    }

    /** 已下载时为本地文件，否则为缩略图地址 */
    public String getThumbnailPath() {
        // A null or empty localPath falls back to icon, so clearing localPath to either value
        // sends the thumbnail back to the remote image.
        return localPath != null && !localPath.isEmpty() ? localPath : icon;
    }

    /** 下载完成后的本地文件 */
    public void setThumbnailPath(String path) {
        this.localPath = path;
    }

    /** 最近使用：IS_RECENT 记秒数，越新越靠前 */
    public void setUpdateTime(long time) {
        // Milliseconds are divided by 1000 and the result is cast to int, so 5,500 ms is stored as
        // 5. Seconds above 2,147,483,647 wrap to a negative value in the cast.
        this.isRecent = (int) (time / 1000);
    }

    /** 自动下载类型：2 仅 Wi-Fi，3 任意网络 */
    public int getType() {
        // Returns downloadType unchanged, with no mapping or check applied to the value.
        return downloadType;
    }
}
