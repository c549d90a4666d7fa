/*
 * Describes one montage material as a Room row in table MONTAGE_MATERIAL_ENTITY, with one column
 * per field and id as the string primary key. Room creates each row through the no-argument
 * constructor and fills and reads the private fields through the getter and setter pairs, so any
 * new column needs both. MontageRepository reads all rows to collect their goods ids.
 */
package com.elrovio.camera.montage;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A montage material.
 */
@Entity(tableName = "MONTAGE_MATERIAL_ENTITY")
public class MontageMaterial {

    /**
     * id is the row key and is separate from materialId. Because it is a string, sorting by it is
     * by text, so "10" comes before "9".
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id;

    /**
     * The material's own id, kept apart from the row key; nothing in this class ties the two
     * together.
     */
    @ColumnInfo(name = "material_id")
    private String materialId;

    @ColumnInfo(name = "category_id")
    private String categoryId;

    @ColumnInfo(name = "material_name")
    private String materialName;

    @ColumnInfo(name = "icon_url")
    private String iconUrl;

    @ColumnInfo(name = "file_url")
    private String fileUrl;

    @ColumnInfo(name = "md5")
    private String md5;

    /**
     * The type, sort, download type, status, availability, gender, new and paid values are plain
     * int columns. This class gives no meaning to any of their values.
     */
    @ColumnInfo(name = "material_type")
    private int materialType;

    /**
     * A sort value stored as an int. This class does not order rows by it.
     */
    @ColumnInfo(name = "material_sort")
    private int materialSort;

    @ColumnInfo(name = "material_download_type")
    private int materialDownloadType;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "material_is_available")
    private int materialIsAvailable;

    @ColumnInfo(name = "material_gender")
    private int materialGender;

    @ColumnInfo(name = "material_is_new_girl")
    private int materialIsNewGirl;

    @ColumnInfo(name = "material_is_new_man")
    private int materialIsNewMan;

    @ColumnInfo(name = "material_is_paid")
    private int materialIsPaid;

    /**
     * MontageRepository.getGoodsIds skips any row whose goods id is null or empty, so leaving it
     * unset keeps the material out of that list.
     */
    @ColumnInfo(name = "material_goods_id")
    private String materialGoodsId;

    @ColumnInfo(name = "material_sample_url")
    private String materialSampleUrl;

    /**
     * Stored as text. No version comparison is made here.
     */
    @ColumnInfo(name = "material_limit_version")
    private String materialLimitVersion;

    /**
     * With no other constructor, Room uses this one and then the setters to build each row it
     * reads.
     */
    public MontageMaterial() {
    }

    public @NonNull
    String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public int getMaterialSort() {
        return materialSort;
    }

    public void setMaterialSort(int materialSort) {
        this.materialSort = materialSort;
    }

    public int getMaterialDownloadType() {
        return materialDownloadType;
    }

    public void setMaterialDownloadType(int materialDownloadType) {
        this.materialDownloadType = materialDownloadType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaterialIsAvailable() {
        return materialIsAvailable;
    }

    public void setMaterialIsAvailable(int materialIsAvailable) {
        this.materialIsAvailable = materialIsAvailable;
    }

    public int getMaterialGender() {
        return materialGender;
    }

    public void setMaterialGender(int materialGender) {
        this.materialGender = materialGender;
    }

    public int getMaterialIsNewGirl() {
        return materialIsNewGirl;
    }

    public void setMaterialIsNewGirl(int materialIsNewGirl) {
        this.materialIsNewGirl = materialIsNewGirl;
    }

    public int getMaterialIsNewMan() {
        return materialIsNewMan;
    }

    public void setMaterialIsNewMan(int materialIsNewMan) {
        this.materialIsNewMan = materialIsNewMan;
    }

    public int getMaterialIsPaid() {
        return materialIsPaid;
    }

    public void setMaterialIsPaid(int materialIsPaid) {
        this.materialIsPaid = materialIsPaid;
    }

    public String getMaterialGoodsId() {
        return materialGoodsId;
    }

    public void setMaterialGoodsId(String materialGoodsId) {
        this.materialGoodsId = materialGoodsId;
    }

    public String getMaterialSampleUrl() {
        return materialSampleUrl;
    }

    public void setMaterialSampleUrl(String materialSampleUrl) {
        this.materialSampleUrl = materialSampleUrl;
    }

    public String getMaterialLimitVersion() {
        return materialLimitVersion;
    }

    public void setMaterialLimitVersion(String materialLimitVersion) {
        this.materialLimitVersion = materialLimitVersion;
    }
}
